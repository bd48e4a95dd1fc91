/*
 * Condition script that yields true only when install4j's Util reports macOS. It passes that
 * boolean back through PrimitiveWrapper.wrap.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		boolean result;
		result = Util.isMacOS();
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		// Expects the installer context at args[0] and the action at args[1]; another type at
		// either index throws ClassCastException.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
