#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that Maven copied to target/aars: classes.jar and libs/*.jar into
   target/classes, res/ (with aapt 1 fix-ups) into target/aar-res.
2. Links src/main/res with every AAR's res through Debian's aapt into target/resources.ap_ and
   writes R for the app package and every R package the code imports (target/gen-r), plus R2,
   a copy of each app R under the name R2, for the ButterKnife-annotated library-module files.
3. Lays out target/build-src: every .java of src/main/java and stubs/java less the files named
   in build/excluded.txt (symbolic links), plus the generated R/R2. javac sees only this folder,
   so an excluded file can't come back in through the source path. Likewise target/build-test-src
   from src/test/java and stubs/server/java.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.valmeza", "com.valmeza.next", "com.zhuge.common", "com.zhuge.secondhouse",
                "com.zhuge.renthouse", "com.galtavo.newhouse", "com.galtavo.mapsearch",
                "com.galtavo.microshoot"]
# Library R packages that the code imports but that no AAR here brings (their stand-ins are in stubs/).
STUB_R = ["io.rong.imkit", "io.rong.callkit"]
# R classes given in the tree with fixed numeric ids: their AAR's res is not linked (res/values holds its values);
# aapt writes the R that is built, with the given dimen and id values (res/values/public.xml) and the table's attr
# ids (aapt puts attrs at type 1, so the given ones can't be kept and would leave the library's XML attributes unread).
GIVEN_R = {"androidx.recyclerview"}
MAIN_ROOTS = ("src/main/java", "stubs/java")
TEST_ROOTS = ("src/test/java", "stubs/server/java")
# AARs whose res clash with AndroidX: only their classes are used.
NO_RES = ("support-v4", "support-", "android.support", "android.arch")


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    return text


def unpack_aars():
    out_classes = os.path.join(T, "classes")
    res_root = os.path.join(T, "aar-res")
    os.makedirs(out_classes, exist_ok=True)
    os.makedirs(res_root, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        stamp = os.path.join(res_root, name + ".done")
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            skip_res = name.startswith(NO_RES) or pkg.startswith(("android.support", "android.arch"))
            if not os.path.exists(stamp):
                for n in z.namelist():
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        tmp = os.path.join(T, "aar-tmp.jar")
                        with open(tmp, "wb") as f:
                            f.write(z.read(n))
                        with zipfile.ZipFile(tmp) as j:
                            for m in j.namelist():
                                if m.endswith(".class") and not m.startswith("META-INF/"):
                                    j.extract(m, out_classes)
                                    j.extract(m, os.path.join(T, "aar-classes"))
                        os.remove(tmp)
                    elif n.startswith("res/") and not n.endswith("/") and has_res and not skip_res:
                        dest = os.path.join(res_root, name, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = z.read(n)
                        if n.endswith(".xml"):
                            text = data.decode("utf-8")
                            if "/values" in n:
                                text = fix_values(text)
                            else:
                                text = text.replace('"@id/', '"@+id/')
                            data = text.encode("utf-8")
                        with open(dest, "wb") as f:
                            f.write(data)
                open(stamp, "w").close()
        if skip_res or pkg in GIVEN_R:
            continue
        packages.append(pkg)
        if has_res:
            res_dirs.append(os.path.join(res_root, name, "res"))
    return packages, res_dirs


def link(packages, res_dirs):
    gen = os.path.join(T, "gen-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in APP_PACKAGES[1:] + packages + STUB_R + sorted(GIVEN_R) if p != "com.valmeza"]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--max-res-version", "29", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(dict.fromkeys(extra)),
            "-F", os.path.join(T, "resources.ap_")]
    run(cmd)
    for pkg in APP_PACKAGES:
        d = os.path.join(gen, *pkg.split("."))
        src = os.path.join(d, "R.java")
        if os.path.exists(src):
            with open(src, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"\bclass R\b", "class R2", text, count=1)
            with open(os.path.join(d, "R2.java"), "w", encoding="utf-8") as f:
                f.write(text)
    return gen


def excluded():
    out = set()
    path = os.path.join(ROOT, "build", "excluded.txt")
    if os.path.exists(path):
        with open(path, encoding="utf-8") as f:
            for line in f:
                line = line.split("#", 1)[0].strip()
                if line:
                    out.add(line)
    return out


def lay_out(gen):
    dest = os.path.join(T, "build-src")
    shutil.rmtree(dest, ignore_errors=True)
    skip = excluded()
    count = 0
    for root in MAIN_ROOTS:
        base = os.path.join(ROOT, root)
        for path in glob.glob(os.path.join(base, "**", "*.java"), recursive=True):
            rel = os.path.relpath(path, ROOT)
            if rel in skip or os.path.dirname(os.path.relpath(path, base)).replace("/", ".") in GIVEN_R and path.endswith("/R.java"):
                continue
            target = os.path.join(dest, os.path.relpath(path, base))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(path, target)
            count += 1
    for path in glob.glob(os.path.join(gen, "**", "*.java"), recursive=True):
        target = os.path.join(dest, os.path.relpath(path, gen))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(path, target)
    # Tests and the local API server (compiled with the tests only) go through the same list.
    test_dest = os.path.join(T, "build-test-src")
    shutil.rmtree(test_dest, ignore_errors=True)
    for root in TEST_ROOTS:
        base = os.path.join(ROOT, root)
        for path in glob.glob(os.path.join(base, "**", "*.java"), recursive=True):
            if os.path.relpath(path, ROOT) in skip:
                continue
            target = os.path.join(test_dest, os.path.relpath(path, base))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(path, target)
    print("build-src: %d source files, %d excluded" % (count, len(skip)))


def unpack_test_aars():
    """Test-only AARs (androidx.test): their classes go to target/test-classes."""
    out_classes = os.path.join(T, "test-classes")
    runtime = set(os.listdir(os.path.join(T, "aars")))
    for aar in sorted(glob.glob(os.path.join(T, "test-aars", "*.aar"))):
        if os.path.basename(aar) in runtime:
            continue
        with zipfile.ZipFile(aar) as z:
            if "classes.jar" not in z.namelist():
                continue
            tmp = os.path.join(T, "aar-tmp.jar")
            with open(tmp, "wb") as f:
                f.write(z.read("classes.jar"))
            with zipfile.ZipFile(tmp) as j:
                for m in j.namelist():
                    if m.endswith(".class"):
                        j.extract(m, out_classes)
                        j.extract(m, os.path.join(T, "aar-test-classes"))
            os.remove(tmp)


if __name__ == "__main__":
    unpack_test_aars()
    packages, res_dirs = unpack_aars()
    lay_out(link(packages, res_dirs))
