#!/bin/bash
# 1. Unzip every .aar copied by maven-dependency-plugin (target/aar-files/{main,test}) into
#    target/aars/<name>/ and its classes.jar (+ libs/*.jar) into target/classes or target/test-classes.
# 2. Compile Android resources with Debian's aapt (v1) against API-29 framework-res:
#    app res + res/ of every main AAR.
# Outputs: R.java for the app package and for every AAR package that has resources
#          ($TARGET/generated-sources/r), the resource APK for Robolectric
#          ($TARGET/aapt/resources.ap_) and Robolectric's test_config.properties.
# 3. Stage the sources that the build compiles into $TARGET/src: src/main/java and stubs/android.
# 4. Build the native library (tools/build-native.sh) into $TARGET/native.
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PKG=$3; FRAMEWORK_RES=$4
AARS=$TARGET/aars
# attrs that the API-29 framework-res defines: fix-aar-res.py turns newer android:X styleable attrs into local ones
export FRAMEWORK_ATTRS=$TARGET/framework-attrs.txt
[ -s "$FRAMEWORK_ATTRS" ] || aapt dump resources "$FRAMEWORK_RES" | grep -o ' android:attr/[A-Za-z0-9_]*' | sed 's/.*\///' | sort -u > "$FRAMEWORK_ATTRS"
unpack() { # $1 = dir of .aar files, $2 = class output dir
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$AARS/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      if [ -d "$d/res" ]; then python3 "$BASEDIR/tools/fix-aar-res.py" "$d/res"; fi
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}

STAGE=$TARGET/src
rm -rf "$STAGE"; mkdir -p "$STAGE"
cp -r "$BASEDIR/src/main/java/." "$STAGE/"
cp -r "$BASEDIR/stubs/android/src/main/java/." "$STAGE/"
# The tree's *_ProvideFactory.java files are ones that dagger-compiler writes again for the modules beside them:
# kapt reads the sources without them (else "duplicate class"); after kapt, the pom's drop-dagger-duplicates step
# removes the copies that kapt wrote and puts these back into $TARGET/src for kotlinc and javac.
rm -rf "$TARGET/src-dagger"
(cd "$STAGE" && find . -name '*_ProvideFactory.java') | while read -r f; do
  mkdir -p "$(dirname "$TARGET/src-dagger/$f")"; mv "$STAGE/$f" "$TARGET/src-dagger/$f"
done
mkdir -p "$TARGET/src-dagger"
bash "$BASEDIR/tools/build-native.sh" "$BASEDIR" "$TARGET"

unpack "$TARGET/aar-files/main" "$TARGET/classes"
AARS_MAIN=$(cd "$TARGET/aar-files/main" && ls *.aar 2>/dev/null | sed 's/\.aar$//')
unpack "$TARGET/aar-files/test" "$TARGET/test-classes"
GEN=$TARGET/generated-sources/r
OUT=$TARGET/aapt
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
for n in $AARS_MAIN; do
  d=$AARS/$n
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    # androidx.cardview's R is in the tree with its numbers pinned (res/values/public.xml)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# src/main/assets goes into the resource APK too: Robolectric's binary mode opens assets from there
assets_args=(); if [ -d "$BASEDIR/src/main/assets" ]; then assets_args=(-A "$BASEDIR/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PKG" --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_"
# Robolectric reads this from the test class path (binary resources mode).
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, extra packages: $extra"
