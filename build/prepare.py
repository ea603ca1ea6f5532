#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (pom.xml, exec-maven-plugin), from the project's root.

1. Links src/main/java into target/app-src, less the files named in build/excluded.txt.
2. Unpacks the AARs that target/artifacts.txt (dependency:list) names: classes.jar and libs/*.jar into
   target/classes (test scope: target/test-classes), res/ into target/aar/<name>/res, rewritten where
   Debian's aapt (API 29) does not take what aapt2 does.
3. Builds once a framework add-on holding the public symbols of API 30-35 (android:lStar and others) that
   framework-res.apk of API 29 lacks, from android-all's android.R classes.
4. Runs aapt: R.java for com.lorenzo.android and every library package into target/generated-sources/r,
   the resource apk target/resources.ap_, and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["org.koin.android", "com.peldalio.sdk.android"]


def link_sources():
    excluded = set()
    for line in open("build/excluded.txt"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    dst = os.path.join(T, "app-src")
    shutil.rmtree(dst, ignore_errors=True)
    src = os.path.join(ROOT, "src/main/java")
    count = 0
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in excluded or any(rel.startswith(e) for e in excluded if e.endswith("/")):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(dst, rel))
            count += 1
    print(f"prepare: {count} source files linked, {len(excluded)} excluded")


def artifacts():
    out = []
    for line in open(os.path.join(T, "artifacts.txt")):
        line = re.sub(r"\x1b\[[0-9;]*m", "", line).split(" -- ")[0].strip()
        parts = line.split(":", 5)
        if len(parts) == 6 and os.path.isfile(parts[5]):
            out.append(parts)  # group, artifact, type, version, scope, path
    return out


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if (n.endswith(".class") or n.endswith(".kotlin_module")) and not n.endswith("module-info.class") and not n.startswith("META-INF/versions/"):
                target = os.path.join(dest, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(z.read(n))


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr [^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dst):
    shutil.copytree(src, dst)
    paths = glob.glob(os.path.join(dst, "*", "*.xml"))
    macros = {}
    for path in paths:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()))
    for path in paths:
        text = open(path, encoding="utf-8").read()
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        new = rewrite_values(text) if kind == "values" else re.sub(r'"@id/', '"@+id/', text)
        new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack(arts):
    res_dirs, packages = [], set()
    for g, a, kind, v, scope, path in arts:
        if kind != "aar":
            continue
        name = f"{g}-{a}-{v}"
        dest = os.path.join(T, "aar", name)
        marker = os.path.join(dest, ".done")
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            if not os.path.exists(marker):
                shutil.rmtree(dest, ignore_errors=True)
                classes = os.path.join(T, "test-classes" if scope == "test" else "classes")
                for n in names:
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        unzip_jar(z.read(n), classes)
                tmp = os.path.join(dest, "raw")
                z.extractall(tmp, [n for n in names if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")])
                if os.path.isdir(os.path.join(tmp, "res")):
                    copy_res(os.path.join(tmp, "res"), os.path.join(dest, "res"))
                os.makedirs(dest, exist_ok=True)
                open(marker, "w").close()
        if scope == "test":
            continue
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        rtxt = os.path.join(dest, "raw", "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(dest, "raw", "AndroidManifest.xml")).read())
            if m:
                packages.add(m.group(1))
    return res_dirs, packages


def framework_addon(arts):
    apk = os.path.join(T, "framework-addon.apk")
    if os.path.exists(apk):
        return apk
    jar = next(p for g, a, k, v, s, p in arts if a == "android-all")
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+):", dump))
    work = os.path.join(T, "framework-addon")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    public, defs = [], []
    types = ["attr", "color", "dimen", "drawable", "id", "string", "style", "integer", "bool", "array", "anim",
             "animator", "interpolator", "layout", "fraction", "transition", "plurals", "mipmap", "raw", "xml", "menu"]
    classes = [f"android.R${t}" for t in types]
    out = subprocess.run(["javap", "-constants", "-cp", jar] + classes, capture_output=True, text=True).stdout
    current = None
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            current = m.group(1)
            continue
        m = re.search(r"public static final int (\w+) = (-?\d+);", line)
        if not m or current is None:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        if f"{current}/{name}" in known:
            continue
        public.append(f'<public type="{current}" name="{name}" id="0x{rid:08x}"/>')
        if current == "attr":
            defs.append(f'<attr name="{name}" format="{"float" if name == "lStar" else "reference|color|dimension|string|integer|float|boolean|enum|flags|fraction"}"/>')
        elif current == "color":
            defs.append(f'<color name="{name}">#ff000000</color>')
        elif current == "dimen":
            defs.append(f'<dimen name="{name}">0dp</dimen>')
        elif current == "style":
            defs.append(f'<style name="{name}"/>')
        elif current in ("string",):
            defs.append(f'<string name="{name}"></string>')
        elif current in ("integer",):
            defs.append(f'<integer name="{name}">0</integer>')
        elif current in ("bool",):
            defs.append(f'<bool name="{name}">false</bool>')
        else:
            defs.append(f'<item type="{current}" name="{name}">@null</item>' if current not in ("id",)
                        else f'<item type="id" name="{name}"/>')
    with open(os.path.join(work, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(defs + public) + "\n</resources>\n")
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
                    "-S", os.path.join(work, "res"), "-F", apk], check=True, capture_output=True)
    return apk


def run_aapt(res_dirs, packages, addon):
    rdir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    apk = os.path.join(T, "resources.ap_")
    packages = sorted((packages | set(EXTRA_PACKAGES)) - {"com.lorenzo.android"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-I", FRAMEWORK, "-I", addon, "--extra-packages", ":".join(packages), "-J", rdir, "-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in r.stderr.splitlines() if "warning" not in l.lower() and "public symbol" not in l]
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        raise SystemExit("aapt failed")
    if errors and os.environ.get("AAPT_VERBOSE"):
        sys.stderr.write("\n".join(errors) + "\n")
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={apk}\n"
                f"android_merged_assets={ROOT}/src/main/assets\n"
                "android_custom_package=com.lorenzo.android\n")
    print(f"prepare: aapt wrote R for {len(packages) + 1} packages from {len(res_dirs) + 1} resource folders")


def main():
    os.makedirs(T, exist_ok=True)
    link_sources()
    arts = artifacts()
    res_dirs, packages = unpack(arts)
    run_aapt(res_dirs, packages, framework_addon(arts))


if __name__ == "__main__":
    main()
