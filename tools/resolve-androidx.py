#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) closure of AndroidX/Kotlin deps from their POMs,
because AndroidX POMs are not usable by Maven's own resolution:
  * many AAR deps are declared without <type>aar</type> (Maven then looks for a .jar that does not exist),
  * exact ranges like [1.7.8] need maven-metadata.xml that on Central may not list the version,
  * Maven's nearest-wins picks old versions.
Prints one <dependency> line per module (type aar/jar, wildcard exclusions), to paste into pom.xml.
Usage: tools/resolve-androidx.py [--pom=pom.xml] MAIN_ROOTS... -- TEST_ROOTS...
  roots as g:a:v (a minimum, highest wins); g:a=v or g:*=v forces a version.
  With --pom the block between the BEGIN/END generated comments in that pom is replaced, else it is printed.
  e.g.  python3 tools/resolve-androidx.py --pom=pom.xml $(cat tools/roots.txt)
POMs are fetched with plain `mvn dependency:resolve` of a scratch pom (batch per BFS level)."""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser('~/.m2/repository')
# Forced versions, like Gradle's force / BOM alignment: 'group:artifact' or 'group:*' -> version.
# Extra ones come on the command line as group:artifact=version (artifact may be *).
FORCE = {'org.jetbrains.kotlin:*': os.environ.get('KOTLIN_VERSION', '2.1.21')}
for a in ('core-jvm', 'core', 'android', 'test', 'test-jvm', 'bom', 'play-services'):
    FORCE['org.jetbrains.kotlinx:kotlinx-coroutines-' + a] = os.environ.get('COROUTINES_VERSION', '1.10.2')

GOOGLE = ('androidx.', 'com.google.firebase', 'com.google.android.gms', 'com.google.android.datatransport')

def google(g):
    return g.startswith(GOOGLE)

def forced(ga):
    return FORCE.get(ga[0] + ':' + ga[1]) or FORCE.get(ga[0] + ':*')
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-test-common'),
        ('org.jetbrains.kotlin', 'kotlin-test-annotations-common')}

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower(); rank = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', q), 0)
            out.append((1, rank, q))
    out.append((1.5, 0, ''))  # a release sorts after its qualifiers
    return out

def vmax(a, b):
    return a if b is None or vkey(a) >= vkey(b) else b

def clean(v):
    v = v.strip()
    if v.startswith('['):
        v = v.strip('[]()').split(',')
        v = [x for x in v if x][-1 if len(v) > 1 else 0]
    return v

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not missing: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        f'<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], check=False)

def read_pom(g, a, v):
    p = open(pom_path(g, a, v)).read()
    p = re.sub(r'<!--.*?-->', '', p, flags=re.S)
    for sect in ('build', 'profiles', 'reporting', 'parent'):
        p = re.sub(rf'<{sect}>.*?</{sect}>', '', p, flags=re.S)
    packaging = (re.search(r'<packaging>(.*?)</packaging>', p) or [None, 'jar'])[1]
    dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', p, re.S)
    constraints = []
    if dm:
        for d in re.findall(r'<dependency>(.*?)</dependency>', dm.group(1), re.S):
            constraints.append((re.search(r'<groupId>(.*?)<', d)[1], re.search(r'<artifactId>(.*?)<', d)[1], clean(re.search(r'<version>(.*?)<', d)[1])))
        p = p.replace(dm.group(0), '')
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', p, re.S):
        dg = re.search(r'<groupId>(.*?)<', d)[1]; da = re.search(r'<artifactId>(.*?)<', d)[1]
        dv = re.search(r'<version>(.*?)<', d); sc = re.search(r'<scope>(.*?)<', d)
        if (sc and sc[1] in ('test', 'provided', 'system')) or '<optional>true' in d: continue
        if dv is None or '${' in dv[1]: continue
        deps.append((dg, da, clean(dv[1])))
    return packaging, deps, constraints

def closure(roots):
    def start():
        w = {}
        for r in roots:
            g, a, v = r.split(':'); w[(g, a)] = vmax(v, w.get((g, a)))
        return w
    want, seen = start(), {}
    for _ in range(50):
        for ga in want:
            if forced(ga): want[ga] = forced(ga)
        todo = [(g, a, v) for (g, a), v in want.items() if seen.get((g, a), (None,))[0] != v]
        fetch(todo)
        for g, a, v in todo:
            if not os.path.exists(pom_path(g, a, v)):
                sys.exit(f'no POM for {g}:{a}:{v}')
            seen[(g, a)] = (v,) + read_pom(g, a, v)
        new = start()
        for ga in want:
            for dg, da, dv in seen[ga][2]:
                # Maven resolves non-AndroidX POMs itself: from those, only their AndroidX deps are taken over
                if not google(ga[0]) and not google(dg): continue
                if (dg, da) not in SKIP: new[(dg, da)] = vmax(dv, new.get((dg, da)))
        for ga in want:
            for cg, ca, cv in seen[ga][3]:
                if (cg, ca) in new: new[(cg, ca)] = vmax(cv, new[(cg, ca)])
        for ga in new:
            if forced(ga): new[ga] = forced(ga)
        if new == want: break
        want = new
    else:
        sys.exit('no fixpoint')
    out = {}
    for ga, v in want.items():
        deps = [(d[0], d[1]) for d in seen[ga][2]]
        if ga[0].startswith('androidx.') and ((ga[0], ga[1] + '-android') in deps or (ga[0], ga[1] + '-jvm') in deps):
            continue  # Kotlin Multiplatform root: its jar/aar is metadata only; the -android/-jvm module is listed
        out[ga] = (v, seen[ga][1])
    return out

def main():
    pom = None
    args = [x for x in sys.argv[1:] if '=' not in x]
    for x in sys.argv[1:]:
        if x.startswith('--pom='): pom = x[6:]
        elif '=' in x: k, v = x.split('='); FORCE[k] = v
    i = args.index('--') if '--' in args else len(args)
    main_roots, test_roots = args[:i], args[i + 1:]
    m = closure(main_roots)
    t = closure(main_roots + test_roots)
    for ga in m:  # test closure may raise versions: keep main and test in step
        if t[ga][0] != m[ga][0]: m[ga] = t[ga]
    def line(ga, v, pk, scope):
        typ = '<type>aar</type>' if pk == 'aar' else ''
        sc = f'<scope>{scope}</scope>' if scope else ''
        if google(ga[0]) or ga[1] == 'kotlinx-coroutines-play-services':  # its deps are listed here already
            ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        elif ga[0].startswith('org.jetbrains.kotlin'):  # an old metadata-only stdlib-common otherwise comes along
            ex = '<exclusions><exclusion><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-stdlib-common</artifactId></exclusion></exclusions>'
        else:
            ex = ''
        return f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>{typ}{sc}{ex}</dependency>'
    begin = '    <!-- BEGIN generated by tools/resolve-androidx.py (roots and forced versions: tools/roots.txt) -->'
    end = '    <!-- END generated -->'
    lines = [begin] + [line(ga, *m[ga], None) for ga in sorted(m)] + \
            [line(ga, *t[ga], 'test') for ga in sorted(set(t) - set(m))] + [end]
    if pom is None:
        print('\n'.join(lines))
        return
    text = open(pom).read()
    a, b = text.index('    <!-- BEGIN generated'), text.index(end) + len(end)
    open(pom, 'w').write(text[:a] + '\n'.join(lines) + text[b:])
    print(f'{pom}: {len(lines) - 2} dependencies written', file=sys.stderr)

main()
