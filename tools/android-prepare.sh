#!/usr/bin/env bash
# Turns the AAR dependencies that Maven resolved into something javac/kotlinc/Robolectric can use.
# Run by exec-maven-plugin in generate-sources (see pom.xml); needs: aapt, android-framework-res, unzip, perl, awk.
#
#   $1 basedir   $2 build dir (target)   $3 app package (e.g. com.example.proto)
# Reads  target/aars-main.txt  (':'-separated AAR paths, scopes compile+runtime)   <- dependency:build-classpath
#        target/aars-all.txt   (':'-separated AAR paths, all scopes incl. test)
# Writes target/classes/**            classes.jar (+ libs/*.jar) of every main AAR
#        target/test-classes/**       classes.jar of test-only AARs (androidx.test:monitor, ...)
#        target/generated-sources/aapt/**/R.java   app R (aapt) + one R per library package (from its R.txt)
#        target/app-resources.ap_     compiled resources + assets + manifest (read by Robolectric)
set -euo pipefail

BASE=$1; OUT=$2; PKG=$3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AAR_DIR=$OUT/aar
GEN=$OUT/generated-sources/aapt
mkdir -p "$AAR_DIR" "$OUT/classes" "$OUT/test-classes"

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# ---- 1. unpack each AAR once (again only when the .aar is newer) and patch its res/ for aapt v1 ----
unpack() {
  local aar=$1 d
  # <last group segment>_<artifact>-<version>, e.g. androidx/core/core/1.13.0/core-1.13.0.aar -> core_core-1.13.0
  d=$AAR_DIR/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt2-isms that aapt v1 rejects:
      #  <id name="x"/>                        -> <item type="id" name="x"/>   ("Found tag id where item is expected")
      #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s#<id\s+name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
        s#<id\s+name="([^"]*)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
        s#<attr\s+format="[^"]*"\s+name="(android:[^"]*)"#<attr name="$1"#g;
        s#<attr\s+name="(android:[^"]*)"\s+format="[^"]*"#<attr name="$1"#g;'
      #  <dimen name="x">30%</dimen> ("Fraction types not allowed")  -> <item type="dimen" format="fraction">
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s#<dimen\s+name="([^"]*)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;'
      #  "@id/x" used before the "@+id/x" that declares it ("No resource found") -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
      #  <macro name="m">?attr/x</macro> + "@macro/m" (aapt2 only, material >= 1.7): inline the macros
      perl -MFile::Find -e '
        my (@f, %m, %t); find(sub { push @f, $File::Find::name if /\.xml$/ }, $ARGV[0]);
        for my $f (@f) { local $/; open my $h, "<", $f or die; $t{$f} = <$h>;
          $m{$1} = $2 while $t{$f} =~ m#<macro\s+name="([^"]+)"\s*>(.*?)</macro>#sg; }
        exit 0 unless %m;
        my $sub = sub { my $s = shift; 1 while $s =~ s#\@macro/([\w.]+)#exists $m{$1} ? $m{$1} : "\@MACRO/$1"#e; $s =~ s#\@MACRO/#\@macro/#g; $s };
        for my $f (@f) { my $o = $t{$f}; (my $n = $o) =~ s#[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?##sg;
          $n = $sub->($n); next if $n eq $o; open my $h, ">", $f or die; print $h $n; close $h; }' "$d/res"
    fi
    touch "$d/.unpacked"
  fi
  echo "$d"
}

# copy classes.jar + libs/*.jar of an unpacked AAR into a class directory (skipped when up to date)
extract_classes() {
  local d=$1 dest=$2 stamp
  stamp=$2/.aar-$(basename "$1")
  [ -f "$stamp" ] && [ ! "$d/.unpacked" -nt "$stamp" ] && return 0
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  touch "$stamp"
}

# a different AAR set (version bump) would leave the old versions' classes behind in target/classes: start afresh
if ! cat "$OUT/aars-main.txt" "$OUT/aars-all.txt" | cmp -s - "$AAR_DIR/.lists"; then
  rm -f "$OUT"/classes/.aar-* "$OUT"/test-classes/.aar-*
  [ -f "$AAR_DIR/.lists" ] && rm -rf "$OUT/classes" "$OUT/test-classes" && mkdir -p "$OUT/classes" "$OUT/test-classes"
  cat "$OUT/aars-main.txt" "$OUT/aars-all.txt" > "$AAR_DIR/.lists"
fi

main_dirs=(); res_args=()
while read -r aar; do
  d=$(unpack "$aar"); main_dirs+=("$d")
  extract_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then res_args+=(-S "$d/res"); fi
done < <(split "$OUT/aars-main.txt")

# test-only AARs (Robolectric needs androidx.test:monitor's classes)
while read -r aar; do
  split "$OUT/aars-main.txt" | grep -qxF "$aar" && continue
  d=$(unpack "$aar"); extract_classes "$d" "$OUT/test-classes"
done < <(split "$OUT/aars-all.txt")

# ---- 2. aapt: app R.java + R.txt + resources .ap_ ---------------------------------------------------
assets_args=(); [ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/aapt"
# The first -S wins (app res overrides the common module's stand-in and the libraries); later ones are overlays,
# --auto-add-overlay lets them add names. --extra-packages: com.module.R, the common module's R, gets the same ids.
"$AAPT" package -f -m --auto-add-overlay --extra-packages com.module \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" -S "$BASE/stubs/res" "${res_args[@]}" \
  "${assets_args[@]}" \
  -J "$GEN" --output-text-symbols "$OUT/aapt" \
  -F "$OUT/app-resources.ap_"

# ---- 3. one R class per library package: that library's R.txt names with the app's final ids --------
# (as AGP does; aapt --extra-packages would write the whole table, ~2 MB of Java, for every package)
declare -A lib_rtxt=()
for d in "${main_dirs[@]}"; do
  [ -s "$d/R.txt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  { [ -n "$lp" ] && [ "$lp" != "$PKG" ]; } || continue
  lib_rtxt[$lp]="${lib_rtxt[$lp]:-} $d/R.txt"
done
for lp in "${!lib_rtxt[@]}"; do
  out=$GEN/${lp//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$lp" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; jt[k]=$1; next }
    { k=$2" "$3; if (k in seen) next; seen[k]=1
      # names the final table lacks (stale transitive symbols of older versions) keep the library value (0x0), except
      # styleable indexes, which would point at another attr: those stay absent (NoSuchFieldError if ever used)
      if (k in val) { v = val[k]; t = jt[k] } else { if ($1 == "int" && $2 == "styleable") next; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); t = $1 }
      if (!($2 in body)) order[++n]=$2
      body[$2]=body[$2] "    public static final " t " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\n/** Generated by tools/android-prepare.sh from R.txt. */\npublic final class R {"
          for (i=1;i<=n;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$OUT/aapt/R.txt" ${lib_rtxt[$lp]} > "$out"
done

echo "android-prepare: $(( ${#res_args[@]} / 2 )) library res dirs, $(find "$GEN" -name R.java | wc -l) R classes, $OUT/app-resources.ap_"
