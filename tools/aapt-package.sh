#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
# Compiles app + AAR resources with aapt (v1) into target/resources.ap_, generates R.java for the
# app package and every library package that has resources (except androidx.cardview, whose R.java
# is hand-kept in src/main/java), and writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"; target="$2"; fwres="$3"; aapt="${4:-aapt}"; jar="${5:-jar}"

# Unpack target/aar-files*/<artifactId>.aar (copied there by maven-dependency-plugin) into target/aar*/<artifactId>/
# and patch the library values for aapt v1 (the AARs were made by aapt2, which accepts more):
#  - <id name="x"/>                               -> <item type="id" name="x"/>
#  - <attr format="f" name="android:x"/> inside a declare-styleable -> <attr name="android:x"/>
#    (aapt v1 treats a format on an android: attr as a redefinition: 'Attribute "android:alpha" has already been defined')
unpack() {  # $1 = dir with .aar files, $2 = output dir
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && "$jar" xf "$f")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
      touch "$d/.unpacked"
    fi
  done
}
unpack "$target/aar-files" "$target/aar"
unpack "$target/aar-test-files" "$target/aar-test"

manifest="$base/src/main/AndroidManifest.xml"
gen="$target/generated-sources/r"
apk="$target/resources.ap_"
cfgdir="$target/generated-test-resources/robolectric/com/android/tools"
rm -rf "$gen"; mkdir -p "$gen" "$cfgdir"

# Resource dirs: app first (highest priority), then libraries (dependents before their deps).
# Libraries whose resources override others' go first; the rest alphabetically.
first="material exoplayer-ui appcompat appcompat-resources"
ordered=()
for a in $first; do [ -d "$target/aar/$a" ] && ordered+=("$target/aar/$a"); done
for d in "$target"/aar/*/; do
  d="${d%/}"; case " $first " in *" $(basename "$d") "*) continue;; esac
  ordered+=("$d")
done

res_args=(-S "$base/src/main/res")
pkgs=()
for d in "${ordered[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$pkg" = "androidx.cardview" ] && continue   # hand-kept src/main/java/androidx/cardview/R.java
  pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")

# aapt v1 cannot forward-reference an id ("@id/x" used before the "@+id/x" that defines it, which aapt2 allows,
# e.g. material_clock_period_toggle.xml). Declare every referenced id up front in a generated, lowest-priority res dir.
genres="$target/generated-res"
rm -rf "$genres"; mkdir -p "$genres/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i=1; i<${#res_args[@]}; i+=2)); do grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${res_args[$i]}" || true; done \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#(.*)#    <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$genres/values/generated_ids.xml"
res_args+=(-S "$genres")

assets="$base/src/main/assets"
[ -d "$assets" ] || { assets="$target/empty-assets"; mkdir -p "$assets"; }

"$aapt" package -f -m --auto-add-overlay \
  -M "$manifest" \
  "${res_args[@]}" \
  -A "$assets" \
  -I "$fwres" \
  -J "$gen" \
  -F "$apk" \
  --extra-packages "$extra"

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$cfgdir/test_config.properties" <<CFG
android_resource_apk=$apk
android_merged_manifest=$manifest
android_merged_assets=$assets
android_custom_package=$pkg
CFG
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, extra packages: $extra"
