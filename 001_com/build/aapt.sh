#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources are compiled with src/main/res by aapt into R.java and target/resources.ap_.
set -e
T=$1; R=$T/aar-res; rm -rf $R $T/generated-sources/r; mkdir -p $R $T/generated-sources/r $T/classes
ARGS=(); PKGS=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$R/$n; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] || continue
  # Debian's aapt is older than these AARs: it wants <item type="id"> and no format on android: attrs
  find $d/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]+" name="(android:[^"]+)"/>#<attr name="\1"/>#g' {} +
  ARGS+=(-S $d/res); PKGS+=($(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
# The assets: the app's own, and the four skins built from 002_rensanex's skin resources
SK=../002_rensanex/src/main/skins; rm -rf $T/assets; mkdir -p $T/assets/theme
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for s in $SK/lib_*; do
  aapt package -f -M $SK/AndroidManifest.xml -S $s -I /usr/share/android-framework-res/framework-res.apk -F $T/assets/theme/$(basename $s).skin
done
ARGS+=(-A $T/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${PKGS[*]}"):com.rensanex.h.bc_iothub:com.base.logger
