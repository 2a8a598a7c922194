#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by the pom (exec-maven-plugin) before compiling:
1. takes the classes out of the AARs (classes.jar, libs/*.jar) into target/classes (test AARs: target/test-classes);
2. mends three resource forms in the libraries' res/ that Debian's aapt (Android 10) rejects;
3. runs aapt over src/main/res, the libraries' res and src/main/assets: R classes (the app's and each library's
   package) into target/generated-sources/r, and the resource apk that Robolectric reads;
4. copies the sources that are in the build (all of src/main/java but the patterns of build-excludes.txt) into
   target/build-src, which kotlinc and javac compile;
5. writes Robolectric's test_config.properties.
Usage: prep.py BASEDIR BUILDDIR"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, build = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and (n.endswith('.SF') or n.endswith('.RSA') or n.endswith('.DSA')):
                continue
            if n == 'module-info.class' or n.startswith('META-INF/versions/'):
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(n) as src, open(target, 'wb') as out:
                shutil.copyfileobj(src, out)


def extract_aars(folder, classes_dir, skip=()):
    libs = []
    if not os.path.isdir(folder):
        return libs
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar') or name in skip:
            continue
        out = os.path.join(build, 'aar', name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(out)
        for jar in ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(os.path.join(out, 'libs')))] if os.path.isdir(os.path.join(out, 'libs')) else ['classes.jar']:
            path = os.path.join(out, jar)
            if os.path.isfile(path):
                unzip_classes(path, classes_dir)
        libs.append(out)
    return libs


ID_ELEMENT = re.compile(r'<id\s+name=')
FORMAT_ON_ANDROID_ATTR = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")|(<attr\s+name="android:[^"]+")\s+format="[^"]*"')
FORWARD_ID = re.compile(r'"@id/')


def fixed_res(lib):
    res = os.path.join(lib, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    fixed = os.path.join(lib, 'res-fixed')
    if os.path.isdir(fixed):
        return fixed
    shutil.copytree(res, fixed)
    for root, _, files in os.walk(fixed):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            new = text
            if os.path.basename(root).startswith('values'):
                new = ID_ELEMENT.sub('<item type="id" name=', new)
                new = FORMAT_ON_ANDROID_ATTR.sub(lambda m: '<attr ' + m.group(1) if m.group(1) else m.group(2), new)
            elif os.path.basename(root).startswith('layout'):
                new = FORWARD_ID.sub('"@+id/', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)
    return fixed


def manifest_package(lib):
    m = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.isfile(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return found.group(1) if found else None


ANDROID = 'http://schemas.android.com/apk/res/android'
ET.register_namespace('android', ANDROID)


def merge_manifest(libs):
    """The app's manifest with each library's permissions and components (their meta-data joined where two
    libraries declare the same component), as the Android build's manifest merger gives."""
    name = '{%s}name' % ANDROID
    tree = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml'))
    root, application = tree.getroot(), tree.getroot().find('application')
    permissions = {p.get(name) for p in root.findall('uses-permission')}
    components = {c.get(name): c for c in application}
    for lib in libs:
        path = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.isfile(path):
            continue
        text = open(path, encoding='utf-8').read().replace('${applicationId}', 'net.raldarel.recruit')
        lib_root = ET.fromstring(text)
        package = lib_root.get('package')
        for permission in lib_root.findall('uses-permission'):
            if permission.get(name) not in permissions:
                permissions.add(permission.get(name))
                root.insert(0, permission)
        lib_application = lib_root.find('application')
        for component in (lib_application if lib_application is not None else []):
            component_name = component.get(name)
            if component_name and component_name.startswith('.'):
                component.set(name, package + component_name)
                component_name = component.get(name)
            if component_name in components:
                known = {m.get(name) for m in components[component_name].findall('meta-data')}
                for meta in component.findall('meta-data'):
                    if meta.get(name) not in known:
                        components[component_name].append(meta)
            else:
                components[component_name] = component
                application.append(component)
    merged = os.path.join(build, 'AndroidManifest.xml')
    tree.write(merged, encoding='utf-8', xml_declaration=True)
    return merged


def run_aapt(libs):
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', merge_manifest(libs), '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(build, 'resources.apk'), '-S', os.path.join(base, 'src/main/res')]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    packages = ['calvizo.pusna.rs', 'com.tapadoo.alerter']
    for lib in libs:
        res = fixed_res(lib)
        package = manifest_package(lib)
        if res and package:
            cmd += ['-S', res]
            if package not in packages:
                packages.append(package)
    cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)


def glob_regex(pattern):
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out, i = out + '(?:.*/)?', i + 3
        elif pattern.startswith('**', i):
            out, i = out + '.*', i + 2
        elif pattern[i] == '*':
            out, i = out + '[^/]*', i + 1
        elif pattern[i] == '?':
            out, i = out + '[^/]', i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + '$')


def copy_sources():
    src = os.path.join(base, 'src/main/java')
    dest = os.path.join(build, 'build-src')
    shutil.rmtree(dest, ignore_errors=True)
    excludes_file = os.path.join(base, 'build-excludes.txt')
    patterns = []
    if os.path.isfile(excludes_file):
        patterns = [glob_regex(l.strip()) for l in open(excludes_file, encoding='utf-8')
                    if l.strip() and not l.startswith('#')]
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
            if any(p.match(rel) for p in patterns):
                continue
            target = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(os.path.join(root, f), target)


def write_test_config():
    folder = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(build, 'resources.apk'))
        f.write('android_merged_manifest=%s\n' % os.path.join(build, 'AndroidManifest.xml'))
        f.write('android_custom_package=net.raldarel.recruit\n')


classes = os.path.join(build, 'classes')
shutil.rmtree(classes, ignore_errors=True)  # no class of a source that has left the build may stay
main_aars = os.path.join(build, 'aars')
libs = extract_aars(main_aars, classes)
extract_aars(os.path.join(build, 'aars-test'), os.path.join(build, 'test-classes'),
             skip=set(os.listdir(main_aars)) if os.path.isdir(main_aars) else ())
run_aapt(libs)
copy_sources()
write_test_config()
