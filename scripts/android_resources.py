"""Helpers of scripts/android-resources.sh.

android_resources.py TARGET APP_PKG               patches the AARs' res copies for aapt v1 and
                                                  writes TARGET/AndroidManifest.xml (merged)
android_resources.py TARGET APP_PKG --r-classes G turns each library R class under G into empty
                                                  subclasses of the app's R classes
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
A = '{%s}' % ANDROID
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', 'http://schemas.android.com/tools')


def patch_res(res):
    """Rewrites what aapt v1 rejects in one library res folder."""
    for d in list(os.listdir(res)):
        # API 30+ folders hold attributes and colours that the API 29 framework lacks.
        if re.search(r'-v3\d', d):
            os.system('rm -rf "%s"' % os.path.join(res, d))
    macros, fractions = {}, set()
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                     open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
                fractions.update(re.findall(r'<dimen name="([^"]+)">-?[0-9.]+%</dimen>',
                                            open(os.path.join(root, f), encoding='utf-8').read()))
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = o = open(p, encoding='utf-8').read()
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], s)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)"></id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                       r'<item type="fraction" name="\1">\2</item>', s)
            s = re.sub(r'@dimen/([A-Za-z0-9_]+)',
                       lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), s)
            if os.path.basename(root).startswith('layout'):
                s = re.sub(r'"@id/', '"@+id/', s)
            if os.path.basename(root).startswith('values'):
                s = fix_styleables(s)
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def fix_styleables(s):
    # Framework attributes re-declared with a format, and an attribute listed twice in one
    # styleable, are errors for aapt v1; android:lStar is not in the API 29 framework.
    s = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[A-Za-z]+)"(?: format="[^"]*")?\s*/>',
               r'<attr name="\1"/>', s)
    s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)

    def dedupe(m):
        seen = set()
        out = []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)


def merge_manifest(target, app_pkg):
    """The app's manifest plus the libraries' components and meta-data."""
    tree = ET.parse('src/main/AndroidManifest.xml')
    app = tree.getroot().find('application')
    have = {(c.tag, c.get(A + 'name')): c for c in app}
    packages = set()
    manifests = os.path.join(target, 'aar-manifests')
    for f in sorted(x for x in os.listdir(manifests) if x.endswith('.xml')):
        lib = ET.parse(os.path.join(manifests, f)).getroot()
        if os.path.exists(os.path.join(manifests, f[:-4] + '.has-r')):
            packages.add(lib.get('package'))
        la = lib.find('application')
        if la is None:
            continue
        for c in la:
            if c.tag not in ('activity', 'service', 'receiver', 'provider', 'meta-data'):
                continue
            key = (c.tag, c.get(A + 'name'))
            if key in have:
                names = {m.get(A + 'name') for m in have[key]}
                have[key].extend(m for m in c if m.get(A + 'name') not in names)
            else:
                have[key] = c
                app.append(c)
    open(os.path.join(target, 'extra-packages.txt'), 'w').write(':'.join(sorted(packages)))
    s = ET.tostring(tree.getroot(), encoding='unicode')
    s = s.replace('${applicationId}', app_pkg)
    s = re.sub(r'\s+tools:[A-Za-z]+="[^"]*"', '', s)
    s = re.sub(r'\s+xmlns:tools="[^"]*"', '', s)
    open(os.path.join(target, 'AndroidManifest.xml'), 'w').write(s)


def r_classes(gen, app_pkg):
    app_r = os.path.join(gen, *app_pkg.split('.'), 'R.java')
    s = open(app_r).read()
    open(app_r, 'w').write(s.replace('public static final class', 'public static class'))
    kinds = re.findall(r'public static (?:final )?class (\w+) \{', s)
    # The styleable index that androidx.core reads under its android: name.
    lstar = re.search(r'int ColorStateListItem_lStar = (\d+);', s)
    for root, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(root, f)
            if f != 'R.java' or p == app_r:
                continue
            pkg = re.search(r'package ([\w.]+);', open(p).read()).group(1)
            body = ''.join('  public static final class %s extends %s.R.%s {%s}\n' % (
                k, app_pkg, k,
                (' public static final int ColorStateListItem_android_lStar=%s; ' % lstar.group(1))
                if k == 'styleable' and lstar else '') for k in kinds)
            open(p, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


if __name__ == '__main__':
    target, app_pkg = sys.argv[1], sys.argv[2]
    if len(sys.argv) > 3:
        r_classes(sys.argv[4], app_pkg)
    else:
        for d in sorted(os.listdir(os.path.join(target, 'aar-res'))):
            res = os.path.join(target, 'aar-res', d)
            if os.path.isdir(res) and not os.path.exists(os.path.join(res, '.patched')):
                patch_res(res)
                open(os.path.join(res, '.patched'), 'w').close()
        merge_manifest(target, app_pkg)
