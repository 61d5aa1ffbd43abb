#!/usr/bin/env bash
# Puts the AAR libraries' classes on the class paths and links the Android resources with
# Debian's aapt2, giving R for the app and for each library package (see ../shared/BUILD.md).
# Called by Maven in the initialize phase: $1 is the build directory.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aars
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

aars() { grep -o '/[^ ]*\.aar' "$1" | sort -u || true; }
main=$(aars "$target/aars-main.txt")
test_only=$(comm -13 <(echo "$main") <(aars "$target/aars-test.txt"))

extract() { # aar, destination for its classes
  local dir=$work/$(basename "$1" .aar) m
  mkdir -p "$dir"
  for m in classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml; do
    unzip -qo "$1" "$m" -d "$dir" 2>/dev/null || true
  done
  for m in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$m" ] && unzip -qo "$m" -d "$2"
  done
  return 0
}
for a in $test_only; do extract "$a" "$target/test-classes"; done

links=() packages=()
for a in $main; do
  extract "$a" "$target/classes"
  dir=$work/$(basename "$a" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links=(-R "$dir.zip" "${links[@]}")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# The app's own resources come last, so they win.
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${links[@]}" -R "$work/app.zip" "${assets[@]}" --java "$gen" --non-final-ids \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$target/resources.ap_"
