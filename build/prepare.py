#!/usr/bin/env python3
"""Build step run by the pom in generate-sources (Maven has no Android plug-in here).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}: its classes.jar
   and libs/*.jar go into target/classes (target/test-classes for the test ones).
2. Copies each library's res/ into target/aar-res/<name>, normalised for Debian's aapt v1, which
   rejects parts of resources written for aapt2.
3. Runs aapt: R classes for the app's packages and every library package, and the resources package
   target/resources.ap_ that Robolectric reads. Skipped when no resource changed.
4. Lays out target/src-main, a tree of links to src/main/java without the excluded files.

Usage: prepare.py <target dir> <comma separated paths under src/main/java to leave out>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# the app's own packages besides the manifest package
APP_PACKAGES = ['com.talravan.transport.driverl.reybao.core', 'com.talravan.transport.driverl.img_picker',
                'com.views.lib', 'com.talravan.transport.driverl.reybao.reponsitory']
# API level of that framework-res: folders for newer levels are left out
FRAMEWORK_LEVEL = 29
# framework attributes newer than the framework-res that aapt links against
NEWER_ATTRS = ['lStar']

target = sys.argv[1]
excluded = set(p.strip() for p in sys.argv[2].split(',') if p.strip()) if len(sys.argv) > 2 else set()
base = os.path.dirname(target)


def unpack(kind, classes):
    folder = os.path.join(target, 'aar', kind)
    if not os.path.isdir(folder):
        return []
    out = []
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar'):
            continue
        x = os.path.join(folder, name[:-4] + '.x')
        aar = os.path.join(folder, name)
        if not os.path.isdir(x) or os.path.getmtime(x) < os.path.getmtime(aar):
            shutil.rmtree(x, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(x)
            jars = [os.path.join(x, 'classes.jar')]
            libs = os.path.join(x, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
        out.append(x)
    return out


def normalise(text, macros):
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>[^<]*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<item[^>]*type="id"[^>]*)>[^<]+</item>', r'\1/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    for attr in NEWER_ATTRS:
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
    text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>',
                  lambda m: '<item name="%s" format="float" type="dimen">%g</item>' % (m.group(1), int(m.group(2)) / 100), text)
    text = text.replace('"@id/', '"@+id/')
    return text


def library_res(x, name):
    res = os.path.join(x, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    dest = os.path.join(target, 'aar-res', name)
    if not os.path.isdir(dest):
        macros = {}
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                    with open(os.path.join(root, f), encoding='utf-8') as fh:
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()))
        for root, _, files in os.walk(res):
            rel = os.path.relpath(root, res)
            level = re.search(r'-v(\d+)$', rel)
            if level and int(level.group(1)) > FRAMEWORK_LEVEL:
                continue
            os.makedirs(os.path.join(dest, rel), exist_ok=True)
            for f in files:
                src, dst = os.path.join(root, f), os.path.join(dest, rel, f)
                if f.endswith('.xml'):
                    with open(src, encoding='utf-8') as fh:
                        text = normalise(fh.read(), macros)
                    with open(dst, 'w', encoding='utf-8') as fh:
                        fh.write(text)
                else:
                    shutil.copyfile(src, dst)
    return dest


def newest(paths):
    t = 0
    for p in paths:
        for root, _, files in os.walk(p):
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def run_aapt(libs):
    res_dirs, packages = [], list(APP_PACKAGES)
    for x in libs:
        name = os.path.basename(x)[:-2]
        manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(x, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(package)
        d = library_res(x, name)
        if d:
            res_dirs.append(d)
    main = os.path.join(base, 'src', 'main')
    own = [os.path.join(main, 'res'), os.path.join(main, 'assets'), os.path.join(main, 'AndroidManifest.xml')]
    ap = os.path.join(target, 'resources.ap_')
    rdir = os.path.join(target, 'generated-sources', 'r')
    if os.path.exists(ap) and os.path.isdir(rdir) and newest(own + res_dirs) < os.path.getmtime(ap) \
            and os.path.getmtime(os.path.join(main, 'AndroidManifest.xml')) < os.path.getmtime(ap):
        return
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', rdir, '-F', ap, '--extra-packages', ':'.join(sorted(set(packages))),
           '-S', os.path.join(main, 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    r = subprocess.run(cmd)
    if r.returncode:
        if os.path.exists(ap):
            os.remove(ap)
        sys.exit('aapt failed')


def source_tree():
    src = os.path.join(base, 'src', 'main', 'java')
    dest = os.path.join(target, 'src-main')
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(dest, rel))


os.makedirs(os.path.join(target, 'classes'), exist_ok=True)
os.makedirs(os.path.join(target, 'test-classes'), exist_ok=True)
main_libs = unpack('main', os.path.join(target, 'classes'))
unpack('test', os.path.join(target, 'test-classes'))
run_aapt(main_libs)
source_tree()
