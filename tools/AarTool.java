// Single-file Java program (run with `java tools/AarTool.java ...`, JDK 11+ source launcher; no dependencies).
// Prepares AAR dependencies for a plain Maven Android build (no Gradle, no Android SDK):
//   1. explodes every AAR listed by maven-dependency-plugin:build-classpath (target/aars/main.txt, test.txt)
//   2. copies their classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test AARs)
//   3. copies each main AAR's res/ into target/aars/res/<aar>/ rewritten for Debian's aapt v1 + framework-res API 29:
//        - drops resource directories qualified -vNN with NN > 29 (they need API 30+ framework resources)
//        - <id name=".."/>             -> <item type="id" name=".."/>
//        - <macro name="m">v</macro>   -> removed, every @macro/m replaced by v
//        - <dimen>30%</dimen>          -> <item type="dimen">30%</item>
//        - format="..." on android:X attrs inside <declare-styleable> -> removed (aapt v1: "already defined")
//        - duplicate <attr> in one <declare-styleable> -> removed
//        - <attr name="android:X"/> unknown to framework-res in a styleable -> local attr "android_X"
//          (keeps the R.styleable.Foo_android_X field that library code reads; the slot is simply never set)
//        - style items / XML attributes naming android attributes unknown to framework-res -> removed
//        - @id/x references in XML files -> @+id/x (aapt v1 wants ids created before use)
//        - inline <aapt:attr> resources -> extracted to separate files (as aapt2 does)
//   4. merges the main AARs' manifests into the app manifest (permissions, activities, services, receivers,
//      providers incl. androidx.startup meta-data; ${applicationId}; tools:node="remove" in the app manifest)
//      -> target/aapt/AndroidManifest.xml
//   5. runs aapt v1 once: app res first (highest priority), then all library res as overlays; writes the app
//      R.java, R.txt and the resources apk target/aapt/resources.ap_
//   6. writes R.java for every library package that has an R.txt: that library's symbols, with the ids aapt
//      just assigned (what AGP does); final fields, so library and app ids match by construction.
//   7. copies the app R class into each package of --rPackages (the code reads one resource table through
//      several R classes), and copies --sources less the files listed in --notCompiled to --sourcesOut.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarTool {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static int maxSdk = 29;
  static Set<String> fwPublic = new HashSet<>(); // "attr/lStar", "color/white", ...
  static Map<String, String> macros = new HashMap<>();
  static List<String> log = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path base = Paths.get(o.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
    Path target = Paths.get(o.getOrDefault("target", base.resolve("target").toString())).toAbsolutePath().normalize();
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    maxSdk = Integer.parseInt(o.getOrDefault("maxSdk", "29"));
    Path manifest = base.resolve(o.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(o.getOrDefault("res", "src/main/res"));
    Path appAssets = base.resolve(o.getOrDefault("assets", "src/main/assets"));
    Path genDir = target.resolve(o.getOrDefault("gen", "generated-sources/aapt"));
    Path apk = target.resolve(o.getOrDefault("apk", "aapt/resources.ap_"));
    long t0 = System.currentTimeMillis();

    Path aarDir = target.resolve("aars");
    List<Path> mainAars = readList(aarDir.resolve("main.txt"));
    List<Path> testAars = readList(aarDir.resolve("test.txt"));

    // 1+2: explode + classes (skipped when the AAR list is unchanged since the last run)
    String stamp = mainAars + "\n" + testAars;
    Path stampFile = aarDir.resolve("exploded.stamp");
    Path explodedRoot = aarDir.resolve("exploded");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    boolean upToDate = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
        && Files.exists(classes) && Files.exists(testClasses);
    if (!upToDate) {
      // the AAR set changed (or first run): start from empty class dirs so no stale library classes survive
      deleteTree(explodedRoot);
      deleteTree(classes);
      deleteTree(testClasses);
      Files.createDirectories(classes);
      Files.createDirectories(testClasses);
      for (Path aar : mainAars) explode(aar, explodedRoot.resolve(name(aar)), classes);
      for (Path aar : testAars) explode(aar, explodedRoot.resolve(name(aar)), testClasses);
      deleteTree(aarDir.resolve("res"));
    }

    // 3: rewrite library resources
    loadFramework(aapt, framework, aarDir.resolve("framework-public.txt"));
    Path resRoot = aarDir.resolve("res");
    List<String> libResDirs = new ArrayList<>();
    List<String[]> libPackages = new ArrayList<>(); // {package, R.txt path}
    for (Path aar : mainAars) {
      Path ex = explodedRoot.resolve(name(aar));
      Path rtxt = ex.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) libPackages.add(new String[] {manifestPackage(ex.resolve("AndroidManifest.xml")), rtxt.toString()});
      if (Files.isDirectory(ex.resolve("res"))) collectMacros(ex.resolve("res"));
    }
    if (!upToDate || !Files.exists(resRoot)) {
      deleteTree(resRoot);
      for (Path aar : mainAars) {
        Path res = explodedRoot.resolve(name(aar)).resolve("res");
        if (!Files.isDirectory(res)) continue;
        Path out = resRoot.resolve(name(aar));
        fixResDir(res, out);
      }
      Files.createDirectories(resRoot);
      Files.write(aarDir.resolve("res-fixes.log"), log);
      Files.writeString(stampFile, stamp);
    }
    for (Path aar : mainAars) {
      Path out = resRoot.resolve(name(aar));
      if (Files.isDirectory(out)) try (Stream<Path> l = Files.list(out)) { if (l.findAny().isPresent()) libResDirs.add(out.toString()); }
    }

    // 4: manifest merge
    Files.createDirectories(apk.getParent());
    String appPackage = manifestPackage(manifest);
    if (!"false".equals(o.get("mergeManifests"))) {
      List<Path> libManifests = new ArrayList<>();
      for (Path aar : mainAars) libManifests.add(explodedRoot.resolve(name(aar)).resolve("AndroidManifest.xml"));
      Path merged = apk.getParent().resolve("AndroidManifest.xml");
      mergeManifests(manifest, libManifests, appPackage, merged);
      manifest = merged;
    }

    // 5: aapt v1
    deleteTree(genDir);
    Files.createDirectories(genDir);
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    for (String[] p : libPackages) if (!p[0].equals(appPackage)) extra.add(p[0]);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework, "-J", genDir.toString(),
        "-F", apk.toString(), "--output-text-symbols", apk.getParent().toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (String d : libResDirs) { cmd.add("-S"); cmd.add(d); }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    Files.writeString(apk.getParent().resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process pr;
    try {
      pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new RuntimeException("cannot run " + aapt + " (Debian: apt-get update && apt-get install -y aapt android-framework-res)", e);
    }
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) throw new RuntimeException("aapt failed (rc=" + rc + "), command in " + apk.getParent().resolve("aapt-command.txt"));

    // 6: library R classes: the symbols of each library's R.txt, with the ids aapt just assigned (app R.txt).
    //    (aapt --extra-packages would do it too, but writes every symbol into every package: ~60 MB of R.java.)
    Map<String, String> appSymbols = readSymbols(apk.getParent().resolve("R.txt"));
    int missing = 0;
    for (String[] p : libPackages) {
      if (p[0].equals(appPackage)) continue;
      missing += writeLibraryR(p[0], Paths.get(p[1]), appSymbols, genDir);
    }
    // 7: the app R class under other package names, and the sources that compile
    Path appR = genDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
    for (String pkg : o.getOrDefault("rPackages", "").split(",")) {
      if (pkg.isBlank()) continue;
      Path copy = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(copy.getParent());
      Files.writeString(copy, Files.readString(appR).replace("package " + appPackage + ";", "package " + pkg + ";"));
    }
    if (o.containsKey("sourcesOut")) copySources(base.resolve(o.get("sources")), base.resolve(o.get("notCompiled")), Paths.get(o.get("sourcesOut")));
    if (missing > 0) System.out.println("[AarTool] WARNING " + missing + " library R symbols have no resource (see " + aarDir.resolve("r-missing.log") + ")");
    Files.write(aarDir.resolve("r-missing.log"), rMissing);
    System.out.println("[AarTool] " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
        + libResDirs.size() + " library res dirs, " + extra.size() + " library R classes, "
        + (System.currentTimeMillis() - t0) + " ms" + (upToDate ? " (AARs unchanged)" : ""));
  }

  // ---------------------------------------------------------------- AARs
  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  static String name(Path aar) {
    String n = aar.getFileName().toString();
    return n.substring(0, n.length() - 4); // strip .aar
  }

  static void explode(Path aar, Path dest, Path classesOut) throws IOException {
    Files.createDirectories(dest);
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path p = dest.resolve(e.getName()).normalize();
        if (!p.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        Files.createDirectories(p.getParent());
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dest.resolve("classes.jar"))) jars.add(dest.resolve("classes.jar"));
    if (Files.isDirectory(dest.resolve("libs")))
      try (Stream<Path> s = Files.list(dest.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path jar : jars) unjar(jar, classesOut);
  }

  static void unjar(Path jar, Path out) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path p = out.resolve(n).normalize();
        if (!p.startsWith(out)) continue;
        Files.createDirectories(p.getParent());
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  // ---------------------------------------------------------------- framework
  static void loadFramework(String aapt, String framework, Path cache) throws Exception {
    if (!Files.exists(Paths.get(framework)))
      throw new RuntimeException(framework + " missing (Debian: apt-get update && apt-get install -y aapt android-framework-res)");
    if (!Files.exists(cache)) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
      Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z0-9\\-]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
      Set<String> s = new TreeSet<>();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        for (String l; (l = r.readLine()) != null; ) {
          Matcher m = spec.matcher(l);
          if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) s.add(m.group(1) + "/" + m.group(2));
        }
      }
      if (p.waitFor() != 0 || s.isEmpty()) throw new RuntimeException("aapt dump resources " + framework + " failed");
      Files.createDirectories(cache.getParent());
      Files.write(cache, s);
    }
    fwPublic.addAll(Files.readAllLines(cache));
  }

  static boolean fwAttrKnown(String local) { return fwPublic.contains("attr/" + local); }

  /** true when the value refers to a framework resource that framework-res does not have (publicly). */
  static boolean badFwRef(String v) {
    if (v == null) return false;
    Matcher m = Pattern.compile("^[@?]\\+?android:(?:([a-z\\-]+)/)?([A-Za-z0-9_.]+)$").matcher(v.trim());
    if (!m.find()) return false;
    String type = m.group(1) == null ? "attr" : m.group(1);
    if (v.trim().startsWith("?")) type = "attr";
    return !fwPublic.contains(type + "/" + m.group(2));
  }

  // ---------------------------------------------------------------- resources
  static void collectMacros(Path res) throws Exception {
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.filter(x -> x.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
        try (Stream<Path> fs = Files.list(d)) {
          for (Path f : fs.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
            String s = Files.readString(f);
            if (!s.contains("<macro")) continue;
            Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
          }
        }
    }
  }

  static String expandMacros(String v) {
    if (v == null || !v.contains("@macro/")) return v;
    for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String r = macros.get(m.group(1));
        if (r == null) throw new RuntimeException("unknown macro " + m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(r));
      }
      m.appendTail(sb);
      v = sb.toString();
    }
    return v;
  }

  static boolean dirTooNew(String dirName) {
    for (String q : dirName.split("-")) {
      Matcher m = Pattern.compile("^v(\\d+)$").matcher(q);
      if (m.find() && Integer.parseInt(m.group(1)) > maxSdk) return true;
    }
    return false;
  }

  static void fixResDir(Path res, Path out) throws Exception {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path d : dirs) {
      String dn = d.getFileName().toString();
      if (dirTooNew(dn)) { log.add("dropped dir " + d); continue; }
      Path od = out.resolve(dn);
      Files.createDirectories(od);
      List<Path> files;
      try (Stream<Path> s = Files.list(d)) { files = s.sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        Path of = od.resolve(f.getFileName().toString());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
        Document doc = parse(f);
        boolean changed = dn.startsWith("values") ? fixValues(doc, f) : fixXml(doc, f, od);
        if (changed) write(doc, of); else Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean fixValues(Document doc, Path f) {
    boolean changed = false;
    Element root = doc.getDocumentElement();
    Set<String> addLocalAttrs = new TreeSet<>();
    Set<String> definedAttrs = new HashSet<>();
    for (Element e : children(root)) if (e.getTagName().equals("attr")) definedAttrs.add(e.getAttribute("name"));
    for (Element e : children(root)) {
      String tag = e.getTagName();
      if (tag.equals("macro")) { root.removeChild(e); changed = true; log.add("macro inlined " + e.getAttribute("name") + " " + f); continue; }
      if (tag.equals("id")) {
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e); changed = true; log.add("id tag -> item " + e.getAttribute("name") + " " + f); continue;
      }
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt2-only: fraction in <dimen>
        Element item = doc.createElement("item");
        item.setAttribute("type", "dimen");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e); changed = true; log.add("fraction dimen -> item " + e.getAttribute("name") + " " + f); continue;
      }
      if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        for (Element a : children(e)) {
          if (!a.getTagName().equals("attr")) continue;
          String n = a.getAttribute("name");
          if (n.startsWith("android:") && a.hasAttribute("format")) { // aapt v1: framework attrs can't be redefined
            a.removeAttribute("format"); changed = true;
            log.add("format removed from framework attr " + n + " in styleable " + e.getAttribute("name") + " " + f);
          }
          if (!seen.add(n)) { e.removeChild(a); changed = true; log.add("dup styleable attr " + n + " in " + e.getAttribute("name") + " " + f); continue; }
          if (n.startsWith("android:") && !fwAttrKnown(n.substring(8))) {
            String local = "android_" + n.substring(8);
            a.setAttribute("name", local);
            a.removeAttribute("format");
            if (!definedAttrs.contains(local)) addLocalAttrs.add(local);
            changed = true;
            log.add("styleable " + e.getAttribute("name") + ": " + n + " -> " + local + " " + f);
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        for (Element it : children(e)) {
          String n = it.getAttribute("name");
          String v = it.getTextContent();
          String nv = expandMacros(v);
          if (!Objects.equals(v, nv)) { it.setTextContent(nv); v = nv; changed = true; }
          if ((n.startsWith("android:") && !fwAttrKnown(n.substring(8))) || badFwRef(v)) {
            e.removeChild(it); changed = true; log.add("style " + e.getAttribute("name") + ": dropped item " + n + "=" + v + " " + f);
          }
        }
        continue;
      }
      // any other value resource: expand macros in text
      if (e.getTextContent() != null && e.getTextContent().contains("@macro/") && e.getElementsByTagName("*").getLength() == 0) {
        e.setTextContent(expandMacros(e.getTextContent())); changed = true;
      }
      for (Element it : children(e)) { // <array>, <string-array>, <plurals> items
        String v = it.getTextContent();
        if (v != null && v.contains("@macro/") && it.getElementsByTagName("*").getLength() == 0) { it.setTextContent(expandMacros(v)); changed = true; }
      }
      String v = e.getElementsByTagName("*").getLength() == 0 ? e.getTextContent() : null;
      if (badFwRef(v)) log.add("WARN value refers to missing framework resource: " + e.getAttribute("name") + "=" + v + " " + f);
    }
    for (String a : addLocalAttrs) {
      Element attr = doc.createElement("attr");
      attr.setAttribute("name", a);
      attr.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction");
      root.insertBefore(attr, root.getFirstChild());
    }
    return changed;
  }

  static boolean fixXml(Document doc, Path f, Path outDir) throws Exception {
    boolean[] changed = {false};
    int[] counter = {0};
    String base = f.getFileName().toString().replaceAll("\\.xml$", "");
    fixElement(doc.getDocumentElement(), f, outDir, base, counter, changed);
    return changed[0];
  }

  static void fixElement(Element e, Path f, Path outDir, String base, int[] counter, boolean[] changed) throws Exception {
    // inline resources: <aapt:attr name="android:drawable"><vector .../></aapt:attr>
    for (Element c : children(e)) {
      if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
        List<Element> inner = children(c);
        if (inner.size() != 1) throw new RuntimeException("aapt:attr without single child in " + f);
        String attrName = c.getAttribute("name");
        String newName = base + "__inline_" + (counter[0]++);
        Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element copy = (Element) nd.importNode(inner.get(0), true);
        nd.appendChild(copy);
        copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
        copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
        String type = outDir.getFileName().toString().split("-")[0];
        fixElement(copy, f, outDir, newName, new int[] {0}, new boolean[] {false});
        write(nd, outDir.resolve(newName + ".xml"));
        e.removeChild(c);
        if (attrName.startsWith("android:")) e.setAttributeNS(ANDROID_NS, attrName, "@" + type + "/" + newName);
        else e.setAttribute(attrName, "@" + type + "/" + newName);
        changed[0] = true;
        log.add("inline aapt:attr " + attrName + " -> @" + type + "/" + newName + " " + f);
      }
    }
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue();
      String nv = expandMacros(v);
      // aapt v1 wants an id created (@+id) before plain @id references to it; aapt2 does not care
      if (nv.startsWith("@id/")) { nv = "@+id/" + nv.substring(4); log.add("@id -> @+id " + nv + " " + f); }
      if (!Objects.equals(v, nv)) { a.setValue(nv); v = nv; changed[0] = true; }
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttrKnown(a.getLocalName())) {
        e.removeAttributeNode(a); changed[0] = true; log.add("dropped attribute android:" + a.getLocalName() + " in " + f);
      } else if (badFwRef(v)) {
        log.add("WARN attribute " + a.getName() + "=" + v + " refers to missing framework resource in " + f);
      }
    }
    for (Element c : children(e)) fixElement(c, f, outDir, base, counter, changed);
  }

  // ---------------------------------------------------------------- manifest merge
  static String key(Element e, String pkg) {
    String n = e.getAttributeNS(ANDROID_NS, "name");
    if (n.startsWith(".")) n = pkg + n;
    else if (!n.contains(".") && !e.getTagName().startsWith("uses-") && !e.getTagName().equals("permission")
        && !e.getTagName().equals("meta-data")) n = pkg + "." + n;
    return e.getTagName() + " " + n;
  }

  static void mergeManifests(Path appManifest, List<Path> libs, String appPkg, Path out) throws Exception {
    Document app = parse(appManifest);
    Element root = app.getDocumentElement();
    Element application = null;
    for (Element c : children(root)) if (c.getTagName().equals("application")) application = c;
    if (application == null) { application = app.createElement("application"); root.appendChild(application); }
    Map<String, Element> top = new HashMap<>(), comps = new HashMap<>();
    for (Element c : children(root)) top.put(key(c, appPkg), c);
    for (Element c : children(application)) comps.put(key(c, appPkg), c);
    Set<String> componentTags = Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library");
    for (Path lm : libs) {
      if (!Files.exists(lm)) continue;
      Document lib = parse(lm);
      String libPkg = lib.getDocumentElement().getAttribute("package");
      for (Element c : children(lib.getDocumentElement())) {
        String tag = c.getTagName();
        if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")) {
          String k = key(c, libPkg);
          if (!top.containsKey(k)) {
            Element imp = (Element) app.importNode(c, true);
            root.insertBefore(imp, application);
            top.put(k, imp);
            log.add("manifest: + " + k + " from " + libPkg);
          }
        } else if (tag.equals("application")) {
          for (Element comp : children(c)) {
            if (!componentTags.contains(comp.getTagName())) continue;
            if ("remove".equals(comp.getAttributeNS(TOOLS_NS, "node"))) continue;
            String k = key(comp, libPkg);
            Element existing = comps.get(k);
            if (existing == null) {
              Element imp = (Element) app.importNode(comp, true);
              String n = comp.getAttributeNS(ANDROID_NS, "name");
              if (n.startsWith(".") || (!n.contains(".") && !comp.getTagName().equals("meta-data")))
                imp.setAttributeNS(ANDROID_NS, "android:name", k.substring(k.indexOf(' ') + 1));
              application.appendChild(imp);
              comps.put(k, imp);
              log.add("manifest: + " + k + " from " + libPkg);
            } else if (!"remove".equals(existing.getAttributeNS(TOOLS_NS, "node"))) {
              // same component from several libraries (androidx.startup InitializationProvider): merge meta-data
              Set<String> have = new HashSet<>();
              for (Element m : children(existing)) if (m.getTagName().equals("meta-data")) have.add(m.getAttributeNS(ANDROID_NS, "name"));
              for (Element m : children(comp))
                if (m.getTagName().equals("meta-data") && have.add(m.getAttributeNS(ANDROID_NS, "name"))) {
                  existing.appendChild(app.importNode(m, true));
                  log.add("manifest: + meta-data " + m.getAttributeNS(ANDROID_NS, "name") + " in " + k + " from " + libPkg);
                }
            }
          }
        }
      }
    }
    cleanManifest(root, appPkg);
    write(app, out);
  }

  /** ${applicationId}, tools:node="remove" markers, tools:* attributes, android attributes aapt v1 does not know. */
  static void cleanManifest(Element e, String appPkg) {
    for (Element c : children(e)) {
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node")) || "removeAll".equals(c.getAttributeNS(TOOLS_NS, "node"))) {
        e.removeChild(c);
        continue;
      }
      cleanManifest(c, appPkg);
    }
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); continue; }
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttrKnown(a.getLocalName())) { e.removeAttributeNode(a); continue; }
      if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
    }
  }

  // ---------------------------------------------------------------- R classes
  static List<String> rMissing = new ArrayList<>();

  /** Copies every file under src to out, less the paths (relative to src) listed in the list file. */
  static void copySources(Path src, Path list, Path out) throws IOException {
    Set<String> skip = new HashSet<>();
    for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim());
    deleteTree(out);
    List<Path> all;
    try (Stream<Path> w = Files.walk(src)) { all = w.filter(Files::isRegularFile).collect(Collectors.toList()); }
    int n = 0;
    for (Path f : all) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (skip.contains(rel)) continue;
      Path t = out.resolve(rel);
      Files.createDirectories(t.getParent());
      Files.copy(f, t);
      n++;
    }
    System.out.println("[AarTool] " + n + " source files compiled, " + skip.size() + " not yet");
  }

  /** R.txt lines "int type name value" / "int[] styleable name { a, b }" keyed by "type name". */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      String[] p = l.trim().split("\\s+", 4);
      if (p.length < 4) continue;
      m.put(p[1] + " " + p[2], p[0] + "\t" + p[3]);
    }
    return m;
  }

  static int writeLibraryR(String pkg, Path libRtxt, Map<String, String> app, Path genDir) throws IOException {
    Map<String, String> lib = readSymbols(libRtxt);
    Map<String, StringBuilder> classes = new TreeMap<>();
    int missing = 0;
    for (String key : lib.keySet()) {
      String[] tn = key.split(" ");
      String v = app.get(key);
      String javaType = lib.get(key).split("\t")[0];
      if (v == null) {
        missing++;
        rMissing.add(pkg + ".R." + tn[0] + "." + tn[1]);
        v = javaType + "\t" + (javaType.equals("int[]") ? "{ }" : "0");
      }
      String[] tv = v.split("\t");
      String value = tv[0].equals("int[]") ? tv[1].replace("{", "{ ").replace("}", " }") : tv[1];
      classes.computeIfAbsent(tn[0], k -> new StringBuilder())
          .append("    public static final ").append(tv[0]).append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
    }
    StringBuilder sb = new StringBuilder("/* generated by AarTool from ").append(libRtxt.getFileName()).append(" */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> c : classes.entrySet())
      sb.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey()).append("() {}\n")
          .append(c.getValue()).append("  }\n");
    sb.append("}\n");
    Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    return missing;
  }

  // ---------------------------------------------------------------- XML helpers
  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document d, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    Files.createDirectories(f.getParent());
    try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
