#!/usr/bin/env bash
# Android resources for a plain Maven build, run by exec-maven-plugin in generate-sources.
# Needs Debian's aapt, android-framework-res and unzip.
# In:  target/aars/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets
# Out: target/aar/<name>/          each AAR unpacked; its res/ rewritten for aapt 1
#      target/classes/             classes of every AAR's classes.jar and libs/*.jar
#      target/generated-sources/r/ R.java for the app package and for each library
#                                  package whose classes use their own R
#      $3 (target/<artifactId>.ap_) compiled res + binary manifest + assets/
#      target/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
shopt -s nullglob

BASEDIR=$1        # ${project.basedir}
BUILD=$2          # ${project.build.directory}
APK=$3            # resource APK to write
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml   # aapt wants this exact file name
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$BUILD/aars
UNPACKED=$BUILD/aar
CLASSES=$BUILD/classes
GEN=$BUILD/generated-sources/r
CONFIG=$BUILD/test-classes/com/android/tools/test_config.properties

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PACKAGE=$(manifest_package "$MANIFEST")

# 1. Unpack each AAR once (again when the .aar is newer than its folder).
mkdir -p "$UNPACKED" "$CLASSES"
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$UNPACKED/$name
  [ -d "$dest" ] && [ "$dest" -nt "$aar" ] && continue
  rm -rf "$dest"; mkdir -p "$dest"
  unzip -q -o "$aar" -d "$dest"
  if [ -d "$dest/res" ]; then
    # aapt 1 links against framework-res.apk of API 29: drop qualifiers for API 30 and up
    # (core-splashscreen's values-v31 names android:windowSplashScreen* attributes).
    find "$dest/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    # aapt2-only syntax, rewritten for aapt 1:
    #  <id name="x"/>                   -> <item type="id" name="x"/>  (lifecycle 2.3, savedstate 1.1)
    #  format= on an android: attribute -> dropped                     (constraintlayout 2.x)
    #  "@id/x" before x is declared     -> "@+id/x" in layouts          (material 1.4)
    find "$dest/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$dest/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  # Classes for javac and surefire: target/classes is on both class paths. META-INF is kept
  # (services); a module-info.class there would make surefire use the module path.
  for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$CLASSES"
  done
  rm -f "$CLASSES/module-info.class"
  touch "$dest"
done

# 2. Resource APK and R.java, only when an input changed.
if [ -f "$APK" ] && [ -d "$GEN/${APP_PACKAGE//.//}" ] &&
   [ -z "$(find "$MANIFEST" "$RES" "$ASSETS" "$AARS" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "android-res: $APK is up to date"
else
  args=(-S "$RES")                      # first -S wins: the app overrides its libraries
  assets=()
  [ -d "$ASSETS" ] && assets+=(-A "$ASSETS")
  pkgs=()
  refs=$(for d in "$UNPACKED"/*/; do unzip -p "$d/classes.jar" 2>/dev/null | grep -aoE '[A-Za-z0-9_/$]+/R\$[a-z]+' || true; done \
         | sed -E 's#/R\$[a-z]+$##' | sort -u)
  for d in "$UNPACKED"/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "${d}res"); fi
    if [ -d "$d/assets" ]; then assets+=(-A "${d}assets"); fi
    p=$(manifest_package "$d/AndroidManifest.xml")
    # R.java only for library packages whose classes reference their R class
    if grep -qx "${p//.//}" <<<"$refs"; then pkgs+=("$p"); fi
  done
  extra=$(IFS=:; echo "${pkgs[*]}")
  rm -rf "$GEN"; mkdir -p "$GEN"
  cmd=("$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES"
       "${args[@]}" "${assets[@]}" -J "$GEN" -F "$APK.tmp" --extra-packages "$extra")
  printf '%q ' "${cmd[@]}" > "$BUILD/aapt-command.txt"; echo >> "$BUILD/aapt-command.txt"
  echo "android-res: aapt package (${#args[@]} -S args) -> $APK, R for $APP_PACKAGE:$extra"
  "${cmd[@]}"
  mv "$APK.tmp" "$APK"
fi

# 3. Where Robolectric 4.18.1 finds them: /com/android/tools/test_config.properties on the
#    test class path; it reads only these three keys (android_resource_apk alone suffices).
mkdir -p "$(dirname "$CONFIG")"
cat > "$CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
