/*
 * Condition script that yields true only when install4j's Util reports Windows. The result depends
 * on the platform alone.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		boolean result;
		result = Util.isWindows();
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		// Expects the installer context at args[0] and the install action at args[1]; other types
		// throw.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
