#!/usr/bin/env python3
"""Does for Maven what the Android Gradle plugin would do, before the compilers run:
1. copies the sources (every file under src/main/java compiles) to target/app-src;
2. unpacks the AARs' classes (main ones into target/classes, test-only ones into target/test-classes)
   and their res/ into target/aar/;
3. pins every resource that res/ defines to its value in the committed R.java files (public.xml),
   runs Debian's aapt on src/main/res and the AARs' res, and writes the R classes it makes to
   target/generated-sources/r (less the packages whose R.java is committed);
4. builds the stand-in native libraries into target/native.
Usage: prepare.py ANDROID_ALL_JAR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST_PACKAGE = 'com.camera.playme'
# aapt1 insists that attr is type 0x01: the committed R.java files had anim there and attr at 0x03,
# so those two types swapped their type ids in the committed R.java files.


def sh(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]) + ' ...')
    return r.stdout


def copy_sources():
    dest = os.path.join(T, 'app-src')
    wanted = {}
    for d, _, files in os.walk(JAVA):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, f), JAVA)
            wanted[rel] = os.path.join(d, f)
    if os.path.isdir(dest):
        for d, _, files in os.walk(dest):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), dest)
                if rel not in wanted:
                    os.remove(os.path.join(d, f))
    for rel, src in wanted.items():
        to = os.path.join(dest, rel)
        if os.path.exists(to) and os.path.getmtime(to) >= os.path.getmtime(src) and os.path.getsize(to) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(to), exist_ok=True)
        shutil.copy2(src, to)


def read_list(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x]


def unpack_aars():
    main = read_list('aars-main.txt')
    test = [a for a in read_list('aars-test.txt') if a not in main]
    stamp = os.path.join(T, 'aar', '.stamp')
    key = '\n'.join(main + ['--'] + test)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return main
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    for aars, classes in ((main, os.path.join(T, 'classes')), (test, os.path.join(T, 'test-classes'))):
        os.makedirs(classes, exist_ok=True)
        for aar in aars:
            name = aar_name(aar)
            with zipfile.ZipFile(aar) as z:
                for e in z.namelist():
                    if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                        unjar(z.read(e), classes)
                    elif aars is main and (e.startswith('res/') or e in ('R.txt', 'AndroidManifest.xml')) and not e.endswith('/'):
                        to = os.path.join(T, 'aar', name, e)
                        os.makedirs(os.path.dirname(to), exist_ok=True)
                        with open(to, 'wb') as f:
                            f.write(z.read(e))
        mi = os.path.join(classes, 'module-info.class')
        if os.path.exists(mi):
            os.remove(mi)
    with open(stamp, 'w') as f:
        f.write(key)
    return main


def aar_name(path):
    # the group's last folder keeps apart artifacts of one name (two 'library-2.4.aar')
    return os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(path)))) + '-' + os.path.basename(path)[:-4]


def unjar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for e in j.namelist():
            if e.endswith('/') or e.startswith('META-INF/') and not e.startswith('META-INF/services/'):
                continue
            to = os.path.join(classes, e)
            os.makedirs(os.path.dirname(to), exist_ok=True)
            with open(to, 'wb') as f:
                f.write(j.read(e))


# --- aapt2-only syntax in the AARs' res, rewritten in the unpacked copies for aapt1 -------------
def fix_aar_res(res):
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*/*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(path, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for path in glob.glob(os.path.join(res, '**/*.xml'), recursive=True):
        s = open(path, encoding='utf-8').read()
        o = s
        s = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', s, flags=re.S)
        for _ in range(3):
            s = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">\s*(-?[0-9.]+%)\s*</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        if '/values' in path:
            s = fix_styleables(s)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(path, 'w', encoding='utf-8').write(s)


def fix_styleables(s):
    # framework attrs inside a declare-styleable may not carry a format, nor stand twice
    def one(m):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return '<attr name="%s"/>' % name
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|(?<!/)>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, s, flags=re.S)


# --- the committed R.java files and the pins -----------------------------------------------------
def committed_r():
    ids = {}
    for p in glob.glob(os.path.join(JAVA, '**/R.java'), recursive=True):
        s = open(p, encoding='utf-8').read()
        for cls in re.finditer(r'static final class (\w+) \{((?:[^{}]|\{[^{}]*\})*)\}', s):
            t = cls.group(1)
            if t == 'styleable':
                continue
            for m in re.finditer(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', cls.group(2)):
                ids[(t, m.group(1))] = int(m.group(2), 0)
    return ids


def defined_resources(dirs):
    found = {}
    for res in dirs:
        for d in glob.glob(os.path.join(res, '*')):
            kind = os.path.basename(d).split('-')[0]
            for f in glob.glob(os.path.join(d, '*')):
                if kind == 'values':
                    s = open(f, encoding='utf-8').read()
                    for m in re.finditer(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals|attr|drawable)\b[^>]*\bname="([^"]+)"', s):
                        t = {'string-array': 'array', 'integer-array': 'array'}.get(m.group(1), m.group(1))
                        if not m.group(2).startswith('android:'):
                            found[(t, m.group(2).replace('.', '_'))] = m.group(2)
                    for m in re.finditer(r'<item\b[^>]*type="(\w+)"[^>]*name="([^"]+)"|<item\b[^>]*name="([^"]+)"[^>]*type="(\w+)"', s):
                        t, n = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
                        found[(t, n)] = n
                else:
                    n = os.path.splitext(os.path.basename(f))[0].split('.')[0]
                    found[(kind, n)] = n
                    if kind == 'layout' or kind == 'menu':
                        s = open(f, encoding='utf-8').read()
                        for m in re.finditer(r'@\+id/(\w+)', s):
                            found[('layout-id', m.group(1))] = m.group(1)
    return found


def write_pins(res_main, committed):
    found = defined_resources([res_main])
    lines, ids = [], []
    for (t, n), v in sorted(committed.items(), key=lambda x: x[1]):
        if t == 'id' and ((t, n) in found or ('layout-id', n) in found):
            ids.append(n)
        elif (t, n) not in found:
            continue
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, found.get((t, n), n), v))
    values = os.path.join(res_main, 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'zz_public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    with open(os.path.join(values, 'zz_ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                ''.join('    <item type="id" name="%s"/>\n' % n for n in ids if ('id', n) not in found) + '</resources>\n')


def extra_packages(aar_names):
    pk = []
    for name in aar_names:
        r = os.path.join(T, 'aar', name, 'R.txt')
        m = os.path.join(T, 'aar', name, 'AndroidManifest.xml')
        if os.path.exists(r) and os.path.getsize(r) > 0 and os.path.exists(m):
            p = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if p:
                pk.append(p.group(1))
    extra = os.path.join(ROOT, 'build/extra-packages.txt')
    if os.path.exists(extra):
        pk += [x.strip() for x in open(extra) if x.strip() and not x.startswith('#')]
    return sorted(set(pk))


def android_overlay(android_all):
    """A small 'android' package with the framework attrs and colours newer than Debian's
    framework-res (API 29), whose ids come from android-all's android.R."""
    out = os.path.join(T, 'android-extra.apk')
    if os.path.exists(out):
        return out
    d = os.path.join(T, 'android-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res/values'))
    pub, defs = [], []
    for cls, t in (('attr', 'attr'), ('color', 'color')):
        txt = sh('javap', '-constants', '-cp', android_all, 'android.R$' + cls)
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', txt):
            v = int(m.group(2)) & 0xffffffff
            if (t, m.group(1)) not in framework_names():
                pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, m.group(1), v))
                defs.append('<attr name="%s" format="color|reference|float|integer|boolean|string|dimension|enum|flags|fraction"/>' % m.group(1)
                            if t == 'attr' else '<color name="%s">#ff000000</color>' % m.group(1))
    with open(os.path.join(d, 'res/values/public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(defs + pub) + '\n</resources>\n')
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    sh('aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
       '-I', FRAMEWORK, '-F', out)
    return out


_framework_names = {}


def framework_names():
    if not _framework_names:
        txt = sh('aapt', 'dump', 'resources', FRAMEWORK)
        for m in re.finditer(r'spec resource (0x[0-9a-f]+) android:\^?(\w+?)(?:-private)?/(\w+)', txt):
            _framework_names[(m.group(2), m.group(3))] = int(m.group(1), 16)
    return _framework_names


def run_aapt(android_all, aar_names):
    res_main = os.path.join(T, 'res-main')
    shutil.rmtree(res_main, ignore_errors=True)
    for src in (os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'stubs/libs/res')):
        if os.path.isdir(src):
            shutil.copytree(src, res_main, dirs_exist_ok=True)
    write_pins(res_main, committed_r())
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', res_main]
    for name in aar_names:
        res = os.path.join(T, 'aar', name, 'res')
        if os.path.isdir(res):
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    rdir = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    extra = extra_packages(aar_names)
    cmd += ['-I', FRAMEWORK, '-I', android_overlay(android_all), '-J', rdir, '--output-text-symbols', T,
            '-F', os.path.join(T, 'resources.ap_')]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    sh(*cmd)
    for p in glob.glob(os.path.join(JAVA, '**/R.java'), recursive=True):
        gen = os.path.join(rdir, os.path.relpath(p, JAVA))
        if os.path.exists(gen):
            os.remove(gen)


def main():
    android_all = sys.argv[1]
    copy_sources()
    main_aars = unpack_aars()
    names = [aar_name(a) for a in main_aars]
    stamp = os.path.join(T, 'aar', '.fixed')
    if not os.path.exists(stamp):
        for n in names:
            if os.path.isdir(os.path.join(T, 'aar', n, 'res')):
                fix_aar_res(os.path.join(T, 'aar', n, 'res'))
        open(stamp, 'w').close()
    run_aapt(android_all, names)
    native = os.path.join(ROOT, 'stubs/native/build.sh')
    if os.path.exists(native):
        subprocess.run(['bash', native, os.path.join(T, 'native')], check=True)


if __name__ == '__main__':
    main()
