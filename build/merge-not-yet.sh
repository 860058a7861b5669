#!/usr/bin/env bash
# git merge driver for build/not-yet-compiled.txt. Args: %O %A %B; the result goes to %A.
# A line stays unless either side removed it (each branch removes the files it brought into the build);
# a line either side added is kept.
set -e
python3 - "$1" "$2" "$3" <<'PY'
import sys
o, a, b = (open(p).read().splitlines() for p in sys.argv[1:4])
head = [l for l in a if l.startswith('#')]
so, sa, sb = (set(l for l in x if l and not l.startswith('#')) for x in (o, a, b))
keep = (so & sa & sb) | (sa - so) | (sb - so)
open(sys.argv[2], 'w').write('\n'.join(head + sorted(keep)) + '\n')
PY
