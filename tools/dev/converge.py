#!/usr/bin/env python3
# Part of tools/dev (see setup.sh): not part of the build.
"""converge.py START_LIST OUT_LIST: drop files with compile errors until the rest compiles."""
import re, subprocess, sys, os
start, outp = sys.argv[1], sys.argv[2]
files = [l.strip() for l in open(start) if l.strip() and not l.startswith('#')]
dropped = {}
it = 0
KT = re.compile(r'^(?:e: file:///work/main/)?src/main/java/(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)')
JV = re.compile(r'^/?(?:work/main/)?src/main/java/(\S+?\.java):\d+: error: (.*)')
while True:
    it += 1
    open('/tmp/kc/cur.txt', 'w').write('\n'.join(files) + '\n')
    subprocess.run(['/tmp/kc/probe.sh', '/tmp/kc/cur.txt', '/tmp/kc/out', f'/tmp/kc/log{it}'])
    kt = open(f'/tmp/kc/log{it}.kt').read().splitlines()
    bad = {}
    for l in kt:
        m = KT.match(l)
        if m: bad.setdefault(m.group(1), m.group(2))
    ok = any('kotlinc rc=0' in l for l in kt)
    if not bad and not ok:
        print('kotlinc failed without file errors; see log', it); print('\n'.join(kt[-30:])); break
    if not bad and os.path.exists(f'/tmp/kc/log{it}.java'):
        for l in open(f'/tmp/kc/log{it}.java'):
            m = JV.match(l.strip())
            if m: bad.setdefault(m.group(1), m.group(2))
        jok = 'javac rc=0' in open(f'/tmp/kc/log{it}.java').read()
        if not bad and not jok:
            print('javac failed without file errors; see log', it); break
    print(f'iter {it}: {len(files)} files, {len(bad)} with errors', flush=True)
    if not bad: break
    for f, msg in bad.items(): dropped[f] = msg
    files = [f for f in files if f not in bad]
open(outp, 'w').write('\n'.join(sorted(files)) + '\n')
open(outp + '.dropped', 'w').write(''.join(f'{f}\t{m}\n' for f, m in sorted(dropped.items())))
print('done', len(files), 'compile;', len(dropped), 'dropped')
