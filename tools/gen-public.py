#!/usr/bin/env python3
# Pins the ids of the committed R classes (public.xml) and writes the com.tortazo.dp dimens: gen-public.py <java-dir> <values-dir>
import glob, os, re, sys
src, out = sys.argv[1], sys.argv[2]
files = [os.path.join(src, p) for p in ('com/garderia/camera/R.java', 'com/tortazo/dp/R.java', 'androidx/recyclerview/R.java',
         'androidx/lifecycle/runtime/R.java')]
for d in ('com/calrotec/ad_lib', 'com/zaldelix/camera/task', 'cn/thinkingdata/android'):
    files += sorted(glob.glob(os.path.join(src, d, 'R$*.java')))
pins, owner, err = {}, {}, []
for f in files:
    typ = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'class (?:R\$)?(\w+)', line)
        if m and m.group(1) != 'R':
            typ = m.group(1)
        m = re.search(r'^\s*(?:public static final int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if not m or typ in (None, 'styleable'):
            continue
        key, v = (typ, m.group(1).replace('_', '.') if typ == 'style' else m.group(1)), int(m.group(2), 0)
        if pins.setdefault(key, v) != v:
            err.append('%s/%s pinned at 0x%08x and 0x%08x (%s)' % (key + (pins[key], v, f)))
        if owner.setdefault(v, key) != key:
            err.append('0x%08x pinned for %s/%s and %s/%s' % ((v,) + owner[v] + key))
if err:
    sys.exit('gen-public.py: ' + '\n'.join(err))
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(pins.items(), key=lambda e: e[1]):
        o.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
    o.write('</resources>\n')
with open(os.path.join(out, 'gen_dimens.xml'), 'w', encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(pins):  # dp_28 -> 28dp, dp_0_5 -> 0.5dp, sp_m_2 -> -2sp
        m = re.fullmatch(r'(dp|sp)_(m_)?(\d+)(?:_(\d+))?', n) if t == 'dimen' else None
        if m:
            o.write('    <dimen name="%s">%s%s%s%s</dimen>\n' % (n, '-' if m.group(2) else '', m.group(3),
                    '.' + m.group(4) if m.group(4) else '', m.group(1)))
    o.write('</resources>\n')
