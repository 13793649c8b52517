#!/usr/bin/env python3
"""Makes AAR resources readable by Debian's aapt (v1), in place: fix-aar-res.py RES_DIR...
- the short form <id name="x"/> becomes <item name="x" type="id"/>;
- aapt2 macros (<macro name="m">value</macro>, read as @macro/m) are replaced by their values;
- an attr named twice in one declare-styleable is kept once;
- a format given to an android: attr (a redefinition for aapt) is dropped;
- a percentage <dimen> becomes an <item> of format fraction;
- @id/x becomes @+id/x: aapt wants an id made before it is referred to;
- android:lStar and the folders for API 30 and later (-v30 ...) are dropped: Debian's
  framework-res.apk is API 29.
"""
import glob, os, re, shutil, sys

for d in sys.argv[1:]:
    for q in glob.glob(os.path.join(d, '*-v[0-9]*')):
        if int(re.search(r'-v(\d+)', q).group(1)) >= 30:
            shutil.rmtree(q)

files = [f for d in sys.argv[1:] for f in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True)]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    if '/values' in f:
        macros.update(dict(macro.findall(open(f, encoding='utf-8').read())))


def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
        if a and a.group(1) in seen:
            line = line.replace(a.group(0), '')
        elif a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for f in files:
    s = t = open(f, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', t)
    t = macro.sub('', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'<declare-styleable .*?</declare-styleable>', styleable, t, flags=re.S)
    t = re.sub(r'(<attr) format="[^"]*"( name="android:)', r'\1\2', t)
    t = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r'\1', t)
    t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r' android:lStar="[^"]*"', '', t)
    t = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
