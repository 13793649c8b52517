#!/usr/bin/env python3
"""Flatten the androidx dependency graph the way Gradle would, for a plain Maven build.

Why: androidx POMs (written by Gradle) name AAR-only artifacts without <type>aar</type>
and pin versions with hard ranges like [1.7.6,1.7.6], so Maven's own transitive
resolution fails ("Could not find artifact ...:jar", "Could not resolve version
conflict"). Maven also picks the *nearest* version, Gradle the *highest*.
So we compute the closure ourselves (highest version wins, POM <dependencyManagement>
entries act as Gradle constraints) and emit every androidx module as an explicit
dependency with a '*:*' exclusion. Non-androidx jars (kotlin, coroutines, guava...)
are emitted as ordinary dependencies and Maven resolves below them as usual.

Usage: flatten-androidx.py [--pom pom.xml] [--bom g:a:v] g:a:v ... [-- test roots g:a:v ...]
  An argument @FILE is replaced by the words of FILE ('#' starts a comment), e.g.
  python3 src/build/flatten-androidx.py --pom pom.xml @src/build/deps.args
With --pom, the lines between "<!-- BEGIN androidx" and "<!-- END androidx -->" are replaced;
else the block is printed. POMs are fetched with plain `mvn` (dependency:resolve, throw-away pom).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
missing = set()
# every group is flattened except Kotlin itself (the pom names it) and JetBrains' Compose
# Multiplatform, whose Android variants are the androidx artifacts already in the graph
flat = lambda g: g != 'org.jetbrains.kotlin'
SKIP = ('org.jetbrains.compose', 'org.jetbrains.skiko', 'org.jetbrains.androidx')


def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:  # alpha < beta < rc < release
            m = re.match(r'(alpha|beta|rc)(\d*)', p)
            if m:
                out.append((0, {'alpha': 0, 'beta': 1, 'rc': 2}[m.group(1)], m.group(2).zfill(4)))
            else:
                out.append((1, 0, p))
    return out + [(1, 9, '')]  # "1.0" > "1.0-rc01"


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    """Make sure the POMs exist locally; one mvn run for the whole batch."""
    todo = [x for x in gavs if not os.path.exists(pom_path(*x)) and x not in missing]
    if not todo:
        return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in todo)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                    f'<artifactId>x</artifactId><version>1</version><dependencies>{deps}'
                    '</dependencies></project>')
        subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve',
                        f'-Dmaven.repo.local={REPO}'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for x in todo:
        if not os.path.exists(pom_path(*x)):
            missing.add(x)


def clean_version(v):
    if v is None:
        return None
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)  # [1.7.6,1.7.6] or [1.7.6] -> 1.7.6
    return m.group(1) if m else v


pom_cache = {}


def read_pom(g, a, v):
    if (g, a, v) in pom_cache:
        return pom_cache[(g, a, v)]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    t = lambda e, k: (e.find('m:' + k, NS).text if e.find('m:' + k, NS) is not None else None)
    # plain jars' POMs leave versions to a parent's <dependencyManagement> and ${properties}
    props, managed, parent = {}, {}, root.find('m:parent', NS)
    if parent is not None:
        pg = (t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        fetch([pg])
        pp = read_pom(*pg)
        if pp is not None:
            props, managed = dict(pp['props']), dict(pp['managed'])
    for e in root.findall('m:properties/*', NS):
        props[e.tag.split('}')[1]] = (e.text or '').strip()
    props.update({'project.version': v, 'pom.version': v, 'version': v, 'project.groupId': g})
    sub = lambda x: re.sub(r'\$\{([^}]*)\}', lambda m: props.get(m.group(1), m.group(0)), x) if x else x
    res = {'packaging': t(root, 'packaging') or 'jar', 'deps': [], 'constraints': [],
           'props': props, 'managed': managed}
    for d in root.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        dv = clean_version(sub(t(d, 'version')))
        managed[(sub(t(d, 'groupId')), t(d, 'artifactId'))] = dv
        res['constraints'].append((sub(t(d, 'groupId')), t(d, 'artifactId'), dv))
    for d in root.findall('m:dependencies/m:dependency', NS):
        if (t(d, 'scope') or 'compile') in ('test', 'provided', 'system') or t(d, 'optional') == 'true':
            continue
        dg, da = sub(t(d, 'groupId')), t(d, 'artifactId')
        res['deps'].append((dg, da, clean_version(sub(t(d, 'version'))) or managed.get((dg, da))))
    pom_cache[(g, a, v)] = res
    return res


boms = {}


def add_bom(g, a, v):
    fetch([(g, a, v)])
    for cg, ca, cv in read_pom(g, a, v)['constraints']:
        boms[(cg, ca)] = cv


def resolve(roots, pinned=None):
    """Gradle-like: highest requested version wins; constraints only raise modules in the graph."""
    sel = dict(pinned or {})
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v
    while True:
        # reachable graph with current selection
        seen, frontier, cons = set(), [(g, a) for g, a, _ in roots], {}
        while frontier:
            fetch([(g, a, sel[(g, a)]) for g, a in frontier if flat(g)])
            nxt = []
            for ga in frontier:
                if ga in seen:
                    continue
                seen.add(ga)
                if not flat(ga[0]):
                    continue  # Maven resolves Kotlin itself
                pom = read_pom(*ga, sel[ga])
                if pom is None:
                    continue
                for g, a, v in pom['deps']:
                    if g.startswith(SKIP):
                        continue
                    if v and ((g, a) not in sel or vkey(v) > vkey(sel[(g, a)])):
                        sel[(g, a)] = v
                    if (g, a) in sel:
                        nxt.append((g, a))
                for g, a, v in pom['constraints']:
                    if v and g.startswith('androidx.'):
                        cons[(g, a)] = max(cons.get((g, a), v), v, key=vkey)
            frontier = nxt
        for ga, v in boms.items():
            cons[ga] = max(cons.get(ga, v), v, key=vkey)
        changed = False
        for (g, a), v in cons.items():
            for ga in ((g, a), (g, a + '-android'), (g, a + '-jvm')):  # KMP variants follow their root
                if ga in seen and vkey(v) > vkey(sel[ga]):
                    sel[ga] = v
                    changed = True
        if not changed:
            # make sure every selected POM was read at its final version
            if all(read_pom(*ga, sel[ga]) is not None or (ga[0], ga[1], sel[ga]) in missing
                   for ga in seen if flat(ga[0])):
                return {ga: sel[ga] for ga in seen}


def kind(g, a, v):
    pom = read_pom(g, a, v)
    if pom is None:
        return 'MISSING'
    # Kotlin-multiplatform root module: its POM only points at the -android / -jvm artifact
    if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in pom['deps']):
        return 'root'
    if pom['packaging'] == 'pom':
        return 'root'
    return 'aar' if pom['packaging'] == 'aar' else 'jar'


def emit(resolved, scope, skip=()):
    lines = []
    for (g, a), v in sorted(resolved.items()):
        if (g, a) in skip:
            continue
        if g == 'org.jetbrains.kotlin':
            continue  # the pom declares kotlin-stdlib at the compiler's version
        if not flat(g):  # ordinary jar: Maven resolves below it
            sc = f'<scope>{scope}</scope>' if scope != 'compile' else ''
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                         f'<version>{v}</version>{sc}</dependency>')
            continue
        k = kind(g, a, v)
        if k == 'root':
            continue
        if k == 'MISSING':
            lines.append(f'    <!-- MISSING in the registry: {g}:{a}:{v} -->')
            continue
        typ = '<type>aar</type>' if k == 'aar' else ''
        sc = f'<scope>{scope}</scope>' if scope != 'compile' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                     f'<version>{v}</version>{typ}{sc}<exclusions><exclusion><groupId>*</groupId>'
                     f'<artifactId>*</artifactId></exclusion></exclusions></dependency>')
    return lines


def expand(argv):
    out = []
    for a in argv:
        if a.startswith('@'):
            for line in open(a[1:]):
                out += line.split('#', 1)[0].split()
        else:
            out.append(a)
    return out


def main(argv):
    argv = expand(argv)
    drop = {tuple(x[1:].split(':')) for x in argv if x.startswith('!')}  # !g:a = duplicate classes, leave out
    argv = [x for x in argv if not x.startswith('!')]
    pom = None
    if argv[:1] == ['--pom']:
        pom, argv = argv[1], argv[2:]
    if '--' in argv:
        i = argv.index('--')
        main_roots, test_roots = argv[:i], argv[i + 1:]
    else:
        main_roots, test_roots = argv, []
    while main_roots and main_roots[0] == '--bom':
        add_bom(*main_roots[1].split(':'))
        main_roots = main_roots[2:]
    parse = lambda xs: [tuple(x.split(':')) for x in xs]
    m = resolve(parse(main_roots))
    out = ['    <!-- main (roots: ' + ' '.join(a for _, a, _ in parse(main_roots)) + ') -->']
    out += emit(m, 'compile', skip=drop)
    if test_roots:
        t = resolve(parse(test_roots), pinned=m)
        for ga, v in t.items():
            if ga in m and flat(ga[0]) and vkey(v) > vkey(m[ga]):
                print(f'warning: tests want {ga[0]}:{ga[1]}:{v}, main has {m[ga]} (main wins)', file=sys.stderr)
        out.append('    <!-- test only (roots: ' + ' '.join(a for _, a, _ in parse(test_roots)) + ') -->')
        out += emit(t, 'test', skip=set(m) | drop)
    if pom:
        text = open(pom).read().split('\n')
        b = next(i for i, l in enumerate(text) if '<!-- BEGIN androidx' in l)
        while '-->' not in text[b]:
            b += 1
        e = next(i for i, l in enumerate(text) if '<!-- END androidx -->' in l)
        open(pom, 'w').write('\n'.join(text[:b + 1] + out + text[e:]))
    else:
        print('\n'.join(out))
    for x in sorted(missing):
        print('MISSING POM:', ':'.join(x), file=sys.stderr)


if __name__ == '__main__':
    main(sys.argv[1:])
