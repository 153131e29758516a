#!/bin/sh
# Compiles the aars' resources under R.java's ids into target/security.apk, then tests.
set -e
mvn -q test-compile dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
cd target
for a in play-services-base play-services-basement monitor; do unzip -qo aar/$a-*.aar -d $a; done
mkdir -p res/values
# colour pinned to type 6 so that aapt's first type stays attr
{ echo '<resources><public type="color" name="common_google_signin_btn_text_dark_default" id="0x7f060000"/>'
  awk '/ class [a-z]+ /{t=$5} t!="styleable"&&/ int [a-z_A-Z]+ =/{sub(";","",$7); print "<public type=\""t"\" name=\""$5"\" id=\""$7"\"/>"}' ../src/main/java/com/segment/analytics/android/integrations/google/analytics/R.java
  echo '</resources>'; } > res/values/public.xml
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -I ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/*.jar \
  -S res -S play-services-base/res -S play-services-basement/res -F security.apk
unzip -qo monitor/classes.jar -d test-classes
cd .. && mvn -q surefire:test
