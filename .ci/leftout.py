#!/usr/bin/env python3
"""Prints the README's "Files left out, and why": every file of sources-left-out.txt, by area of
../shared/areas.md, with its own reason: the left-out file whose class it uses, or else its first
compile error (Kotlin: ../shared/trial's log, target/trial/log.txt; Java: javac over the build's
Java and the left-out file, against the last build). Run from the project's root after
`../shared/trial`."""
import os, re, subprocess, sys, collections
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import fixpoint as fp

files = fp.all_sources()
left = [l.strip() for l in open(fp.LIST) if l.strip() and not l.startswith("#")]
leftset = set(left)
info = fp.index(files)
owners = collections.defaultdict(set)
for f, (pkg, decls, *_r) in info.items():
    for d in decls:
        owners[f"{pkg}.{d}"].add(f)

# A bare name resolves first to an explicit import (its simple name or its alias), then to the
# file's own package, then to a wildcard import: a name that resolves earlier hides the later ones.
ALIAS = re.compile(r"^\s*import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$", re.M)
def explicit_names(f):
    text = open(f, encoding="utf-8", errors="replace").read()
    return {m.group(2) or m.group(1).rsplit(".", 1)[-1] for m in ALIAS.finditer(text)}

def waits_on(f):
    pkg, decls, imports, wild, words = info[f]
    for q in sorted(imports):
        os_ = owners.get(q)
        if os_ and os_ <= leftset and f not in os_:
            return sorted(os_)[0], q.rsplit(".", 1)[-1]
    hidden = explicit_names(f)
    for p in sorted(wild):
        for w in sorted(words):
            if w in hidden or (p != pkg and f"{pkg}.{w}" in owners):
                continue
            os_ = owners.get(f"{p}.{w}")
            if w[0].isupper() and os_ and os_ <= leftset and f not in os_:
                return sorted(os_)[0], w
    return None

kt_err = {}
if os.path.exists("target/trial/log.txt"):
    for line in open("target/trial/log.txt", errors="replace"):
        m = re.match(r"^(\S+\.kt):\d+:\d+: error: (.*)$", line)
        # Kotlin internals across the trial's two modules are its own artifact, not the file's fault.
        if m and "internal in" not in m.group(2):
            kt_err.setdefault(os.path.relpath(m.group(1)), m.group(2).strip())

java_err = {}
javas = [f for f in left if f.endswith(".java") and f in info and not waits_on(f)]
if javas:
    inbuild = [f for f in files if f.endswith(".java") and f not in leftset]
    stubs = [os.path.join(d, x) for d, _, xs in os.walk("stubs") for x in xs if x.endswith(".java")]
    os.makedirs("target/leftout-java", exist_ok=True)
    open("target/leftout-java.txt", "w").write("\n".join(javas + inbuild + stubs))
    cp = "target/classes:" + open("target/classpath.txt").read().strip()
    r = subprocess.run(["javac", "-J-Xmx8g", "-proc:none", "-implicit:none", "-Xmaxerrs", "1000000", "-nowarn",
                        "-d", "target/leftout-java", "-cp", cp, "@target/leftout-java.txt"], capture_output=True, text=True)
    lines = r.stderr.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r"^(\S+?\.java):\d+: error: (.*)$", line)
        if m and m.group(1) in javas and m.group(1) not in java_err:
            msg = m.group(2)
            for j in range(i + 1, min(i + 6, len(lines))):
                ms = re.match(r"\s*symbol:\s+(.*)$", lines[j])
                if ms:
                    msg += " (" + ms.group(1).strip() + ")"
                    break
            java_err[m.group(1)] = msg

# Which other files name a class or function that a file declares, by the same resolution as waits_on.
callers = collections.defaultdict(set)
for g, (gpkg, _d, gimports, gwild, gwords) in info.items():
    hidden = explicit_names(g)
    refs = {q for q in gimports if q in owners}
    for p in gwild:
        for w in gwords:
            if w in hidden or (p != gpkg and f"{gpkg}.{w}" in owners):
                continue
            if f"{p}.{w}" in owners:
                refs.add(f"{p}.{w}")
    for q in refs:
        if g in owners[q]:
            continue  # a file that declares the name itself (a second copy) does not call the others
        for o in owners[q]:
            callers[o].add(g)

def second_copy(f):
    """The first class of f that a file in the build declares too: f is a second copy of it."""
    pkg, decls = info[f][0], info[f][1]
    artifact = os.path.basename(f).split(".")[0] + "Kt"
    for d in sorted(decls):
        if d == artifact or not d[:1].isupper():
            continue
        # The build holds that class (not a function of that name) when its class file is there.
        if not os.path.exists(os.path.join("target/classes", *pkg.split("."), d + ".class")):
            continue
        inbuild = sorted(o for o in owners.get(f"{pkg}.{d}", ()) if o not in leftset)
        return f"{pkg}.{d}", inbuild[0] if inbuild else None
    return None

def own_reason(f):
    c = second_copy(f) if f in info else None
    if c:
        return f"second copy of `{c[0]}`" + (f" (the build holds it: `{c[1][len(fp.SRC):]}`)" if c[1] else " (the build holds it)")
    w = waits_on(f) if f in info else None
    if w:
        return f"waits on `{w[0][len(fp.SRC):]}` (uses its `{w[1]}`)"
    e = kt_err.get(f) or java_err.get(f)
    if e:
        return e.replace("`", "'")
    if re.search(r"\.\d+\.(kt|java)$", f):
        return "a piece such as A.2: its lines stand in A, or it repeats A"
    return "compiles alone, but not with the build (see `.ci/fixpoint.py`)"

def reason(f):
    r = own_reason(f)
    return r if callers.get(f) else f"{r}; nothing calls it"

areas, cur = {}, None
for l in open("../shared/areas.md"):
    m = re.match(r"## Area (\d+)", l)
    if m:
        cur = int(m.group(1))
    elif cur and l.startswith("`"):
        for d in re.findall(r"`([^`]+)`", l):
            areas[d] = cur
def area(f):
    parts = f[len(fp.SRC):].split("/")
    for i in range(len(parts) - 1, 0, -1):
        if "/".join(parts[:i]) in areas:
            return areas["/".join(parts[:i])]
    return 0

by = collections.defaultdict(list)
for f in sorted(left):
    by[area(f)].append(f)
print("## Files left out, and why\n")
print(f"{len(left)} files stay out of the build today (`sources-left-out.txt`; paths under `src/main/java/`), by area")
print("of `../shared/areas.md`. Each is named with its own reason: the left-out file whose class it uses,")
print("or its first compile error (Kotlin: `../shared/trial`; Java: javac against the build), then \"nothing calls it\"")
print("where no other file of the tree names a class or function that it declares. `python3 .ci/leftout.py`")
print("prints this list.")
for a in sorted(by):
    print(f"\n### {'Folders no area names' if a == 0 else f'Area {a}'} ({len(by[a])})\n")
    for f in by[a]:
        print(f"- `{f[len(fp.SRC):]}`: {reason(f)}")
