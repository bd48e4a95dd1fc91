/*
 * Condition script that yields true only when install4j's Util reports Windows. The result reaches
 * the caller through PrimitiveWrapper.wrap.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		boolean result;
		result = Util.isWindows();
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		// Both casts run before eval, so a wrong argument order fails with ClassCastException
		// before the platform is checked.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
