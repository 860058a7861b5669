#!/usr/bin/env bash
# git merge driver for build/not-yet-compiled.txt: a line stays only where both sides keep it
# (each branch removes the files it brought into the build). Args: %O %A %B; the result goes to %A.
set -e
{ grep '^#' "$2" || true; comm -12 <(grep -v '^#' "$2" | sort -u) <(grep -v '^#' "$3" | sort -u); } > "$2.merged"
mv "$2.merged" "$2"
