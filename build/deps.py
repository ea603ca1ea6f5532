#!/usr/bin/env python3
"""Resolves the direct dependencies listed in build/deps.txt into the flat, non-transitive list that
pom.xml carries between the DEPS markers (Maven puts no AAR on a class path and many Android POMs name
AAR dependencies as jars, so every artifact is listed once, highest version per group:artifact).

Run from the project's root after editing build/deps.txt: python3 build/deps.py
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPOS = ["https://dl.google.com/dl/android/maven2/", "https://repo.maven.apache.org/maven2/"]
CACHE = os.path.expanduser("~/.m2/pomcache")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(g, a, v, ext="pom"):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read()
    for repo in REPOS:
        try:
            data = urllib.request.urlopen(repo + path, timeout=60).read()
        except Exception:
            continue
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(local, "wb").write(data)
        return data
    return None


def size(g, a, v, ext):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    for repo in REPOS:
        try:
            r = urllib.request.urlopen(urllib.request.Request(repo + path, method="HEAD"), timeout=60)
            return int(r.headers.get("Content-Length", "0"))
        except Exception:
            pass
    return -1


def has_classes(g, a, v):
    import io, zipfile
    data = fetch(g, a, v, "jar")
    return data is not None and any(n.endswith(".class") for n in zipfile.ZipFile(io.BytesIO(data)).namelist())


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def pom(g, a, v):
    data = fetch(g, a, v)
    if data is None:
        raise SystemExit(f"no pom for {g}:{a}:{v}")
    root = ET.fromstring(re.sub(rb"<\?xml[^>]*>", b"", data))
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        props.update(pp["props"]); managed.update(pp["managed"])
    props.update({"project.version": v, "version": v, "project.groupId": g, "pom.version": v})
    pr = root.find(NS + "properties")
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            managed[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version"))
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            if text(d, "scope") in ("test", "provided", "system", "import") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version")) or managed.get((dg, da))
            if dv is None:
                continue
            deps.append((dg, da, dv.strip("[]()").split(",")[0]))
    return {"props": props, "managed": managed, "deps": deps, "packaging": sub(text(root, "packaging")) or "jar"}


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)] + [0 if "-" in v else 1]


def resolve(direct):
    chosen, queue = {}, list(direct)
    pinned = {(g, a) for g, a, v in direct}
    while queue:
        g, a, v = queue.pop(0)
        old = chosen.get((g, a))
        if old and ((g, a) in pinned and old != v or vkey(old) >= vkey(v)):
            continue
        chosen[(g, a)] = v
        queue.extend(pom(g, a, v)["deps"])
    out = []
    for (g, a), v in chosen.items():
        p = pom(g, a, v)["packaging"]
        # a jar without classes beside an aar (some Android libraries publish both) does not count
        kind = "aar" if p == "aar" or (size(g, a, v, "aar") > 0 and not has_classes(g, a, v)) else "jar"
        out.append((g, a, v, kind))
    return out


def main():
    direct, scopes = [], {}
    for line in open("build/deps.txt"):
        line = line.split("#")[0].split()
        if line:
            g, a, v = line[0].split(":")
            direct.append((g, a, v))
            if len(line) > 1:
                scopes[(g, a)] = line[1]
    rows = resolve(direct)
    # dependents first, as Gradle orders the class path and resource overlays
    order = {ga: i for i, ga in enumerate((g, a) for g, a, v in direct)}
    rows.sort(key=lambda r: (order.get((r[0], r[1]), len(order)), r[0], r[1]))
    xml = []
    for g, a, v, kind in rows:
        scope = scopes.get((g, a), "compile")
        xml.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + (f"<type>{kind}</type>" if kind != "jar" else "")
                   + (f"<scope>{scope}</scope>" if scope != "compile" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    text_ = open("pom.xml").read()
    text_ = re.sub(r"(<!-- DEPS -->\n).*?(\s*<!-- /DEPS -->)", lambda m: m.group(1) + "\n".join(xml) + m.group(2), text_, flags=re.S)
    open("pom.xml", "w").write(text_)
    print(f"{len(rows)} artifacts written to pom.xml")


if __name__ == "__main__":
    main()
