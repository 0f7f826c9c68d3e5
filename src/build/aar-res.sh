#!/bin/bash
# Called by maven-antrun-plugin in generate-sources, after dependency:copy-dependencies
# has copied every AAR (any scope) to target/aar-files/.
#  1. puts the AARs' classes (classes.jar, libs/*.jar) into target/classes (=> on every class path)
#  2. runs Debian's aapt over app res + all AAR res: R.java for the app and library packages,
#     and a resource apk for Robolectric
#  3. writes com/android/tools/test_config.properties onto the test class path
set -euo pipefail
base=$(cd "$1" && pwd); t=${2:-$base/target}; aars=$t/aar
fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.galrivex.nzs

# 0. unpack each AAR (a zip) copied by dependency:copy-dependencies
rm -rf "$aars" "$t/generated-sources/r"; mkdir -p "$aars"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$aars/$n"; (cd "$aars/$n" && jar xf "$f")
done

# 1. AAR classes
mkdir -p "$t/classes"
for j in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
done
rm -f "$t/classes/META-INF/MANIFEST.MF"

# 2. resources: make aapt2-era AAR resources digestible for aapt v1
aapt dump resources "$fw" | sed -n 's/^ *spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$t/android-attrs.txt"
rm -rf "$t/compat-res"
perl "$base/src/build/fix-res.pl" "$t/android-attrs.txt" "$t/compat-res" "$aars"/*/res
res=(-S "$base/src/main/res" -S "$t/compat-res"); pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # R for library packages that have resources (androidx.cardview too: the committed
  # src/main/java/androidx/cardview/R.java holds another build's ids and stays out of the build)
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$t/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"
# every R class (the app's and the libraries') is compiled here, onto the class path of kotlinc and javac
javac -nowarn -encoding UTF-8 -d "$t/classes" $(find "$t/generated-sources/r" -name R.java)

# 3. Robolectric build-system config
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
PROPS
