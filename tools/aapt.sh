#!/usr/bin/env bash
# Android resource step for a Maven build without Gradle/AGP.
#  - unpacks every AAR Maven resolved (lists written by maven-dependency-plugin:build-classpath)
#  - puts each AAR's classes.jar + libs/*.jar on the class path (unzipped into target/classes,
#    or target/test-classes for test-scoped AARs such as androidx.test:monitor)
#  - runs aapt v1 once: resources.ap_ (resources.arsc + compiled XML + assets) for Robolectric,
#    R.java for the app package, the extra app packages and every library package whose R is
#    referenced by library bytecode
#  - writes com/android/tools/test_config.properties for Robolectric
# Usage: tools/aapt.sh <basedir> <app-package> <extra packages, colon-separated>
set -euo pipefail
cd "$1"; APP_PKG="$2"; EXTRA="${3:-}"
T=target; A=$T/aar; GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$GEN"
main=$(tr ':' '\n' < "$A/main.txt"); all=$(tr ':' '\n' < "$A/all.txt")
res_args=(); lib_pkgs=(); jars=()
for aar in $all; do
  d="$A/$(basename "$aar" .aar)"
  if [ "$aar" -nt "$d/.stamp" ]; then                    # unpack once per AAR version
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then                              # aapt v1 compatibility fix-ups
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    dest=$T/test-classes; grep -qxF "$aar" <<<"$main" && dest=$T/classes
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
    done
    rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
    touch "$d/.stamp"
  fi
  grep -qxF "$aar" <<<"$main" || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && lib_pkgs+=("$p")
  [ -f "$d/classes.jar" ] && jars+=("$d/classes.jar")
done
# AARs ship no R classes: generate R for each library package that some library code references
for j in "${jars[@]}"; do unzip -p "$j" '*.class' 2>/dev/null; done > "$A/classes.bin" || true
pkgs="$EXTRA"
for p in $(printf '%s\n' "${lib_pkgs[@]}" | sort -u); do
  grep -aqF "${p//.//}/R\$" "$A/classes.bin" && pkgs="$pkgs:$p"
done
rm -f "$A/classes.bin"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$A/gen"; mkdir -p "$A/gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$A/gen" -F "$T/resources.ap_" \
  --custom-package "$APP_PKG" --extra-packages "${pkgs#:}"
# copy only changed R.java files so that javac's stale check stays quiet on warm builds
(cd "$A/gen" && find . -name R.java) | while read -r f; do
  cmp -s "$A/gen/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$A/gen/$f" "$GEN/$f"; }
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
