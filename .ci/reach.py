#!/usr/bin/env python3
"""The start's take-in: the left-out files that MainActivity's cycle (../shared/cycle-parts.txt)
reaches, the cycle's own included, one path a line. Run from the project's root; removing them
from sources-left-out.txt takes the start into the build.
Follows: imports (alias too), same-package bare and dotted names (extension members), fully
qualified uses; a name with owners in and out of the build pulls the left-out owners that declare
it as a function (overloads). Arg: keepout file (optional)."""
import os, sys, re, collections
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))

import fixpoint as fp
files = fp.all_sources()
left = {l.strip() for l in open("sources-left-out.txt") if l.strip() and not l.startswith("#")}
keep = set()
if len(sys.argv) > 1 and os.path.exists(sys.argv[1]):
    keep = {l.strip() for l in open(sys.argv[1]) if l.strip()}
cyc = [l.split("\t")[1].strip() for l in open("../shared/cycle-parts.txt") if not l.startswith("#")]
info = fp.index(files)
texts = {}
owners = collections.defaultdict(set)
for f, (pkg, decls, *_r) in info.items():
    for d in decls:
        owners[f"{pkg}.{d}"].add(f)
IMPF = re.compile(r"^\s*import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+(\w+))?", re.M)
QUAL = re.compile(r"(?<![\w.])([a-zA-Z_]\w*(?:\.[A-Za-z_]\w*)+)")
DOT = re.compile(r"\.([A-Za-z_]\w*)")
def text(f):
    if f not in texts:
        texts[f] = open(f, encoding="utf-8", errors="replace").read()
    return texts[f]
def declares_fun(g, name):
    return re.search(r"^(?:[\w@ ]*\s)?fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?" + re.escape(name) + r"\s*\(", text(g), re.M) is not None \
        or re.search(r"^(?:[\w@ ]*\s)?va[lr]\s+(?:<[^>]*>\s*)?[\w.<>?, ]+\." + re.escape(name) + r"\b", text(g), re.M) is not None
def pull(q, out):
    os_ = owners.get(q)
    if not os_: return
    if os_ <= left: out |= os_; return
    name = q.rsplit(".", 1)[-1]
    for g in os_ & left:
        if declares_fun(g, name): out.add(g)
def uses(f):
    pkg, decls, imports, wild, words = info[f]
    t = text(f)
    out = set()
    simple = set()
    for m in IMPF.finditer(t):
        simple.add(m.group(2) or m.group(1).rsplit(".", 1)[-1])
    for q in imports:
        pull(q, out)
    body = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', " ", IMPF.sub("", t), flags=re.S)
    dotted = set(DOT.findall(body))
    for p in wild:
        for w in (words - simple) | dotted:
            pull(f"{p}.{w}", out)
    for m in QUAL.finditer(body):
        parts = m.group(1).split(".")
        for i in range(2, len(parts) + 1):
            pull(".".join(parts[:i]), out)
    out.discard(f)
    return out
seen = set(c for c in cyc if c in left and c in info)
todo = list(seen)
while todo:
    f = todo.pop()
    for g in uses(f):
        if g not in seen and g not in keep:
            seen.add(g); todo.append(g)
print("\n".join(sorted(seen)))
