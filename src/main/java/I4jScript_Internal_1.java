/*
 * Checks that the installer runs in a 64-bit JVM; on any other data model it shows an error
 * message, asks the context to finish with exit code 1, and yields false.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		boolean result;
		// The JVM reports its data model as a string such as "32" or "64", so anything but "64"
		// makes result false.
		result = System.getProperty("sun.arch.data.model").equals("64");
		if (!result) {
			Util.showErrorMessage("Unfortunately, Lantern requires a 64-bit Mac. Exiting");
			context.finish(1);
		}
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
