/*
 * Uninstaller-side condition script that yields true only when install4j's Util reports Windows.
 * It takes uninstaller types rather than installer ones.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_20 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
		boolean result;
		result = Util.isWindows();
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		// Here args[0] must be an UninstallerContext and args[1] an UninstallAction; installer
		// types would throw ClassCastException.
		return PrimitiveWrapper.wrap(eval((UninstallerContext)args[0], (UninstallAction)args[1]));
	}
}
