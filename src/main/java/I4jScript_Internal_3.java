/*
 * Sets the installation directory to a fixed subfolder of the APPDATA environment directory, then
 * always yields true so the calling step proceeds.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_3 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		boolean result;
		// If APPDATA is unset, getenv returns null, and File with a null parent resolves the child
		// name alone as a relative path.
		context.setInstallationDirectory(new File(System.getenv("APPDATA"), "Lantern"));
		result = true;
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
