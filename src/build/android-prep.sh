#!/usr/bin/env bash
# Android glue that plain Maven lacks; run by exec-maven-plugin in generate-sources.
#  0. Sources: target/app-src = src/main/java less the files named in src/build/not-compiled.txt
#     (hard links, so compiler messages name the same files).
#  1. AAR classes: unzip classes.jar (+ libs/*.jar) of every AAR that maven-dependency-plugin
#     copied to target/aars/{main,test} into target/classes or target/test-classes, so kotlinc,
#     javac and surefire all see them with no class-path tricks.
#  2. Resources: one aapt run over the app's res + every AAR's res makes
#       target/generated-sources/r/**/R.java  (the app's R in each package of $3, plus an R for
#                                              every library that ships an R.txt: AAR code reads
#                                              its own <package>.R, which AARs do not contain)
#       target/resources.ap_                  (compiled resources + manifest, read by Robolectric)
#  3. Robolectric: target/test-classes/com/android/tools/test_config.properties points at the
#     .ap_ and at target/robolectric/AndroidManifest.xml = the app's manifest plus the
#     <application> children of test AARs (ui-test-manifest's ComponentActivity, which
#     createComposeRule() launches); that manifest is also the one compiled into the .ap_.
#     Library manifests are not merged otherwise.
#  4. The stand-in of the VPN engine's native library: target/native/libandroidbridge.so from
#     stubs/androidbridge (surefire puts target/native on java.library.path).
# Needs: bash, unzip, aapt (Debian package aapt), gcc.
# Args: <target dir> <framework jar/apk for aapt -I> <app R packages, ':'-separated>
set -euo pipefail
target=$1 framework=$2 app_packages=$3
base=$(cd "$(dirname "$0")/../.." && pwd)
manifest=$base/src/main/AndroidManifest.xml
exploded=$target/aars/exploded gen=$target/generated-sources/r

rm -rf "$exploded" "$gen" "$target/app-src"
mkdir -p "$target/app-src"

# The sources that compile: src/main/java less the files named in src/build/not-compiled.txt
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' \
   | { grep -vxF -f <(grep -v '^#' "$base/src/build/not-compiled.txt") || true; } \
   | xargs -r cp -l --parents -t "$target/app-src")
mkdir -p "$exploded" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_dirs=() r_packages=$app_packages test_components=
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  jars=()
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$exploded/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" && jars+=("$jar")
    done
    if [ -d "$d/res" ]; then
      python3 "$base/src/build/fix-aar-res.py" "$d/res"
      res_dirs+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      r_packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
    if [ "$scope" = test ]; then
      test_components+=$(sed -n '/<application>/,/<\/application>/{/<\/*application>/d;p}' "$d/AndroidManifest.xml")
    fi
  done
  # a META-INF/services file shipped by several jars: concatenate instead of keeping the last
  for s in $(for j in "${jars[@]}"; do unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null || true; done \
             | grep -v '/$' | sort | uniq -d); do
    for j in "${jars[@]}"; do unzip -p "$j" "$s" 2>/dev/null || true; done > "$classes/$s"
  done
done

# The manifest compiled into the .ap_ (Robolectric reads the binary one from there): the app's,
# plus the <application> children of test AARs.
mkdir -p "$target/robolectric"
EXTRA=$test_components awk '/<\/application>/ { print ENVIRON["EXTRA"] } { print }' \
  "$manifest" > "$target/robolectric/AndroidManifest.xml"

# App resources first: with several -S the first wins; --auto-add-overlay takes library-only ones.
first_pkg=${app_packages%%:*}
aapt package -f -m --auto-add-overlay \
  -M "$target/robolectric/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  -I "$framework" \
  -J "$gen" --custom-package "$first_pkg" --extra-packages "${r_packages#*:}" \
  -F "$target/resources.ap_"

# Debian's aapt (API 29) knows no android:lStar (API 31), which androidx.core reads from colour
# state lists through R.styleable.ColorStateListItem_android_lStar: put it back in each R, in id order.
python3 - "$gen" <<'PY'
import pathlib, re, sys
for r in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = r.read_text()
    m = re.search(r'public static final int\[\] ColorStateListItem = \{([^}]*)\}', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
    pos = sum(1 for x in ids if int(x, 16) < 0x01010647)
    ids.insert(pos, '0x01010647')
    s = s[:m.start(1)] + ' ' + ', '.join(ids) + ' ' + s[m.end(1):]
    s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
               lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', s)
    s = s.replace('public static final int ColorStateListItem_alpha',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % pos, 1)
    r.write_text(s)
PY

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$target/robolectric/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$first_pkg
EOF
mkdir -p "$target/native"
gcc -shared -fPIC -o "$target/native/libandroidbridge.so" "$base/stubs/androidbridge/androidbridge.c"

echo "android-prep: $(ls "$exploded" | wc -l) AARs; R classes in: ${r_packages//:/ }"
