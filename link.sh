#!/usr/bin/env bash
# Links src/main/res into target/app.apk with the ids of R.java; $1 is the local Maven repository.
set -e
t=target/res
rm -rf $t && mkdir -p $t
unzip -qo "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d $t
sed -nE '/class/{s/.* (\w+) \{/\1/;h};/int/{G;s/.*int (\w+) = (\w+);\n(\w+)/com.dalbenex:\3\/\1 = \2/p}' src/main/java/com/dalbenex/R.java >$t/ids
aapt2 compile --dir src/main/res -o $t/res.zip
aapt2 link -I "$1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" \
    --manifest src/main/AndroidManifest.xml --stable-ids $t/ids -o target/app.apk $t/res.zip
