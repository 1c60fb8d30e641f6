"""Rewrites an unpacked AAR's res/ in place into what Debian's aapt v1 reads:
<id name=.../> items, forward @id references in layouts, formats on android: attrs inside
declare-styleable, and inline <aapt:attr> resources (moved to files of their own)."""
import os
import re
import sys
import xml.etree.ElementTree as ET

AAPT = "http://schemas.android.com/aapt"
ANDROID = "http://schemas.android.com/apk/res/android"


def extract_inline(path, res):
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("aapt", AAPT)
    tree = ET.parse(path)
    base = os.path.splitext(os.path.basename(path))[0]
    count = 0
    for parent in list(tree.iter()):
        for child in list(parent):
            if child.tag != "{%s}attr" % AAPT:
                continue
            name = child.get("name")
            inner = list(child)[0]
            kind = "drawable" if name.endswith("drawable") else "animator"
            out = "%s__%d" % (base, count)
            count += 1
            os.makedirs(os.path.join(res, kind), exist_ok=True)
            ET.ElementTree(inner).write(os.path.join(res, kind, out + ".xml"), "utf-8", True)
            attr = name.split(":")[-1]
            parent.set("{%s}%s" % (ANDROID, attr), "@%s/%s" % (kind, out))
            parent.remove(child)
    tree.write(path, "utf-8", True)


def main(res):
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r"<id name=", '<item type="id" name=', new)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", new)
                new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
            if folder.startswith("layout"):
                new = new.replace('="@id/', '="@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
            if AAPT in new:
                extract_inline(path, res)


if __name__ == "__main__":
    main(sys.argv[1])
