#!/usr/bin/env python3
"""Recomputes build/excluded.txt: the files that don't compile yet.

Compiles every .java of src/main/java, stubs/java and the tests (src/test/java, stubs/server/java) (less the files excluded for a standing
reason, i.e. an exclusion line whose reason is not "does not compile yet") with javac, drops
each file that javac reports an error in, and repeats until the rest compiles. Standing reasons
(e.g. the older version's "second copy of ..." and "older version, no counterpart: ...") are
kept as written; a standing line whose file is gone is dropped. Run after
`mvn generate-sources` (it needs target/classes, target/gen-r and the class path):
    python3 build/fixpoint.py [-v]
"""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
LIST = os.path.join(ROOT, "build", "excluded.txt")
PENDING = "does not compile yet"
# Glide's processor makes GlideApp from the app's AppGlideModule, as in the Maven build.
GLIDE_COMPILER = os.path.expanduser("~/.m2/repository/com/github/bumptech/glide/compiler/4.16.0/compiler-4.16.0.jar")


def classpath():
    cp_file = os.path.join(T, "classpath.txt")
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath",
                        "-Dmdep.outputFile=" + cp_file], cwd=ROOT, check=True)
    with open(cp_file) as f:
        jars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".jar")]
    # Only the AARs' classes: target/classes also holds app classes of earlier builds.
    return os.pathsep.join([os.path.join(T, "aar-classes"), os.path.join(T, "aar-test-classes")] + jars)


def read_list():
    standing = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            path, _, reason = line.partition("#")
            path, reason = path.strip(), reason.strip()
            if path and reason != PENDING:
                standing[path] = reason
    return standing


def main():
    verbose = "-v" in sys.argv
    standing = read_list()
    files = []
    for root in ("src/main/java", "stubs/java", "src/test/java", "stubs/server/java"):
        files += [os.path.relpath(p, ROOT) for p in
                  glob.glob(os.path.join(ROOT, root, "**", "*.java"), recursive=True)]
    present = set(files)
    standing = {p: r for p, r in standing.items() if p in present}
    cands = set(f for f in files if f not in standing)
    gen = glob.glob(os.path.join(T, "gen-r", "**", "*.java"), recursive=True)
    cp = classpath()
    out = os.path.join(T, "fixpoint-classes")
    os.makedirs(out, exist_ok=True)
    pending = set()
    rnd = 0
    while True:
        rnd += 1
        args = os.path.join(T, "fixpoint-args.txt")
        with open(args, "w") as f:
            for p in sorted(cands):
                f.write(os.path.join(ROOT, p) + "\n")
            for p in gen:
                f.write(p + "\n")
        gen_src = os.path.join(T, "fixpoint-gen")
        os.makedirs(gen_src, exist_ok=True)
        r = subprocess.run(["javac", "-processorpath", GLIDE_COMPILER, "-s", gen_src, "-nowarn", "-encoding", "UTF-8", "-source", "8",
                            "-target", "8", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                            "-XDshould-stop.ifNoError=FLOW", "-implicit:none", "-sourcepath", "",
                            "-cp", cp, "-d", out, "@" + args], capture_output=True, text=True)
        bad = set()
        for m in re.finditer(r"^(/[^\s:]+\.java):\d+: error:", r.stderr, re.M):
            bad.add(os.path.relpath(os.path.realpath(m.group(1)), ROOT))
        bad &= cands
        print("round %d: %d files, %d with errors" % (rnd, len(cands), len(bad)), flush=True)
        if verbose:
            sys.stderr.write(r.stderr)
        if not bad:
            if r.returncode:
                sys.stderr.write(r.stderr[-5000:])
                sys.exit("javac failed without a file to drop")
            break
        pending |= bad
        cands -= bad
    with open(LIST, "w", encoding="utf-8") as f:
        f.write("# Files kept out of the build (build/prepare.py). A path, then '#' and why.\n")
        f.write("# '%s' lines are rewritten by build/fixpoint.py; others stand.\n" % PENDING)
        for p in sorted(standing):
            f.write("%s  # %s\n" % (p, standing[p]))
        for p in sorted(pending):
            f.write("%s  # %s\n" % (p, PENDING))
    print("in the build: %d; out: %d standing, %d pending" % (len(cands), len(standing), len(pending)))


if __name__ == "__main__":
    main()
