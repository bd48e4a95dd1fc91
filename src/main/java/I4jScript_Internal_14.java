/*
 * Condition script that yields true only when install4j's Util reports macOS. The context and
 * action are accepted but not used.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_14 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		boolean result;
		result = Util.isMacOS();
		return result;
    }

	protected Object evaluate(Object[] args) throws Exception {
		// Requires args[0] to be an InstallerContext and args[1] an InstallAction; otherwise the
		// casts throw.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
