#!/usr/bin/env python3
"""Fills sources-left-out.txt by a fixpoint: compile, list each file with an error and each
file that uses a listed one, and repeat until the build compiles.

Run from the project's root, after `mvn -f libs/pom.xml process-resources`. With --keep it
starts from the present list; without it, from the empty list (all files in)."""
import os, re, subprocess, sys, collections

ROOT = os.getcwd()
SRC = "src/main/java/"
LIST = "sources-left-out.txt"
FILTERED = os.path.join(ROOT, "target/filtered-src/")

def all_sources():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith((".kt", ".java")):
                out.append(os.path.join(d, f))
    return sorted(out)

WORD = re.compile(r"(?<![\w.])[A-Za-z_][A-Za-z0-9_]*")  # bare names only, not the parts of qualified names
PKG = re.compile(r"^\s*package\s+([\w.]+)", re.M)
IMP = re.compile(r"^\s*import\s+(static\s+)?([\w.]+)(\.\*)?", re.M)
KDECL = re.compile(r"^(?:[ \t]*(?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:(?:public|internal|private|protected|data|sealed|abstract|open|final|enum|annotation|inline|value|fun|inner|expect|actual|const|operator|infix|suspend|tailrec|external)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+(?:<[^>]*>)?\??\.)?([A-Za-z_]\w*)", re.M)
JDECL = re.compile(r"^(?:public\s+|final\s+|abstract\s+|sealed\s+|non-sealed\s+|strictfp\s+)*(?:class|interface|enum|record|@interface)\s+(\w+)", re.M)

def index(files):
    info = {}
    for f in files:
        try:
            text = open(f, encoding="utf-8", errors="replace").read()
        except OSError:
            continue
        m = PKG.search(text)
        pkg = m.group(1) if m else ""
        decls = set()
        if f.endswith(".kt"):
            for m in KDECL.finditer(text):
                if not m.group(0).startswith((" ", "\t")):
                    decls.add(m.group(1))
            decls.add(os.path.basename(f).split(".")[0] + "Kt")
            decls.update(re.findall(r'^@file:JvmName\("(\w+)"\)', text, re.M))
        else:
            for m in JDECL.finditer(text):
                decls.add(m.group(1))
        imports, wild = set(), {pkg}
        for m in IMP.finditer(text):
            if m.group(3):
                wild.add(m.group(2))
            else:
                parts = m.group(2).split(".")
                for i in range(2, len(parts) + 1):
                    imports.add(".".join(parts[:i]))
        body = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', " ", IMP.sub("", text), flags=re.S)
        words = set(WORD.findall(body))
        info[f] = (pkg, decls, imports, wild, words)
    return info

def propagate(info, left):
    owners = collections.defaultdict(set)
    for f, (pkg, decls, *_rest) in info.items():
        for d in decls:
            owners[f"{pkg}.{d}"].add(f)
    dead = {q for q, fs in owners.items() if fs <= left}
    changed = True
    while changed:
        changed = False
        for f, (pkg, decls, imports, wild, words) in info.items():
            if f in left:
                continue
            hit = any(q in dead for q in imports) or any(f"{p}.{w}" in dead for p in wild for w in words if w[0].isupper() and f"{p}.{w}" in owners)
            if hit:
                left.add(f)
                changed = True
                for d in decls:
                    q = f"{pkg}.{d}"
                    if owners[q] <= left:
                        dead.add(q)
    return left


JERR = re.compile(r"^(\S+?\.java):(\d+): error: (.*)$")
def java_pass(left, info):
    """javac over the Java sources in the build, alone: a file is broken where it names a class
    or package that neither the libraries nor an in-build Kotlin file holds."""
    kt_names, kt_pkgs = set(), set()
    stub_kts = [os.path.join(d, x) for d, _, xs in os.walk("stubs") for x in xs if x.endswith(".kt")]
    for f, (pkg, decls, *_r) in list(info.items()) + list(index(stub_kts).items()):
        if f.endswith(".kt") and f not in left:
            kt_names |= decls
            kt_pkgs.add(pkg)
            parts = pkg.split(".")
            for i in range(1, len(parts)):
                kt_pkgs.add(".".join(parts[:i]))
    javas = [f for f in info if f.endswith(".java") and f not in left]
    open("target/java-pass.txt", "w").write("\n".join(javas + [os.path.join(d, x) for d, _, xs in os.walk("stubs") for x in xs if x.endswith(".java")] + [os.path.join(d, x) for d, _, xs in os.walk("target/generated-sources/r") for x in xs]))
    cp = open("target/classpath.txt").read().strip()
    r = subprocess.run(["javac", "-J-Xmx8g", "-proc:none", "-implicit:none", "-Xmaxerrs", "1000000", "-nowarn", "-d", "target/java-pass-out", "-cp", cp, "@target/java-pass.txt"], capture_output=True, text=True)
    bad = set()
    lines = r.stderr.splitlines()
    for i, line in enumerate(lines):
        m = JERR.match(line)
        if not m:
            continue
        f, msg = m.group(1), m.group(3)
        sym = None
        mm = re.match(r"package ([\w.]+) does not exist", msg)
        if mm:
            q = mm.group(1).rsplit(".", 1)
            if mm.group(1) in kt_pkgs or (len(q) == 1 and q[0] in kt_names) or (q[0] in kt_pkgs and q[-1] in kt_names):
                continue
            bad.add(f); continue
        if msg.startswith("cannot find symbol"):
            for j in range(i + 1, min(i + 6, len(lines))):
                ms = re.match(r"\s*symbol:\s+(class|variable|method) (\w+)", lines[j])
                if ms:
                    sym = ms.group(2); kind = ms.group(1); break
            if sym and (sym in kt_names or kind != "class"):
                continue
            bad.add(f)
    return {f for f in bad if f.startswith(SRC)}

ERR = re.compile(r"^\[ERROR\] (/\S+?\.(?:kt|java))(?::|:\[| )")
CRASH = re.compile(r"(?:Somewhere in file|File being compiled:) (/\S+?\.kt)")

def compile_once():
    env = dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "") + " -XX:TieredStopAtLevel=4")
    r = subprocess.run(["mvn", "-B", "-q", "compile"], capture_output=True, text=True, env=env)
    out = r.stdout + r.stderr
    open("target/fixpoint-last.log", "w").write(out)
    bad = set()
    for line in out.splitlines():
        m = ERR.match(line) or CRASH.search(line)
        if m and m.group(1).startswith(FILTERED):
            bad.add(SRC + m.group(1)[len(FILTERED):])
        elif m and "/stubs/" in m.group(1):
            print("error in stubs:", line, file=sys.stderr)
    return r.returncode, bad, out

def recover(left, dups):
    """Takes back the files that were left out only for using a left-out one, and keeps out
    again just those that then fail, until the build passes."""
    direct = set(dups)
    if os.path.exists("target/fixpoint-direct.txt"):
        direct |= {l.strip() for l in open("target/fixpoint-direct.txt") if l.strip()}
    trial = set(direct & left)
    for it in range(40):
        open(LIST, "w").write("".join(f + "\n" for f in sorted(trial)))
        os.makedirs("target/java-pass-out", exist_ok=True)
        info = index([f for f in all_sources() if f not in dups])
        jbad = java_pass(trial, info) - trial
        if jbad:
            trial |= jbad
            print(f"recover {it}: java pass finds {len(jbad)}", flush=True)
            continue
        rc, bad, out = compile_once()
        print(f"recover {it}: left out {len(trial)}, errors in {len(bad - trial)} files, rc {rc}", flush=True)
        if rc == 0:
            return 0
        if not bad - trial:
            print(out[-3000:])
            return 1
        trial |= bad
    return 1

def main():
    files = all_sources()
    left = set()
    if "--keep" in sys.argv and os.path.exists(LIST):
        left = {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}
    if "--since" in sys.argv:
        # Start from the listed files that failed on their own, less those changed since REF.
        ref = sys.argv[sys.argv.index("--since") + 1]
        changed = set(subprocess.run(["git", "diff", "--name-only", ref], capture_output=True, text=True).stdout.split())
        listed = {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}
        left = ({l.strip() for l in open("target/fixpoint-direct.txt") if l.strip()} & listed) - changed
    dups = {f for f in files if re.search(r"\.\d+\.(kt|java)$", f)}
    left |= dups
    info = index([f for f in files if f not in dups])
    for it in range(60):
        left = propagate(info, left)
        open(LIST, "w").write("".join(f + "\n" for f in sorted(left)))
        os.makedirs("target/java-pass-out", exist_ok=True)
        jbad = java_pass(left, info) - left
        print(f"round {it}: java pass finds {len(jbad)} broken Java files", flush=True)
        if jbad:
            left |= jbad
            with open("target/fixpoint-direct.txt", "a") as d:
                d.write("".join(f + "\n" for f in jbad))
            continue
        rc, bad, out = compile_once()
        print(f"round {it}: left out {len(left)}, new errors in {len(bad - left)} files, rc {rc}", flush=True)
        if rc == 0:
            return 0
        new = bad - left
        if not new:
            print(out[-4000:])
            return 1
        left |= new
        with open("target/fixpoint-direct.txt", "a") as d:
            d.write("".join(f + "\n" for f in new))
    return 1

if __name__ == "__main__":
    if "--recover" in sys.argv:
        left = {l.strip() for l in open(LIST) if l.strip()}
        sys.exit(recover(left, {f for f in all_sources() if re.search(r"\.\d+\.(kt|java)$", f)}))
    sys.exit(main())
