/*
 * Accepts names that begin with the prefix plus a dash and end in .apk. For prefix base,
 * base-1.apk passes but base.apk does not.
 */
package assetpacks;

import java.io.File;
import java.io.FilenameFilter;

public final class PackApkFilter implements FilenameFilter {
	public final String packPrefix;

	public PackApkFilter(String packPrefix) {
		this.packPrefix = packPrefix;
	}

	@Override
	public final boolean accept(File dir, String name) {
		return name.startsWith(String.valueOf(this.packPrefix).concat("-")) && name.endsWith(".apk");
	}
}
