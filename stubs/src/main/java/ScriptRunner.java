// Stand-in for the installer host program, which is not rebuilt here: it loads one compiled script
// by name, hands it an in-memory context and an action as the host does, prints the answer and
// exits with the code the script gave to finish (0 when it gave none).
//   java -cp "target/classes:target/lib/*" ScriptRunner CLASS [name=value ...] [--elevated] [--uninstaller]

import com.install4j.api.beans.Bean;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ScriptRunner implements InvocationHandler {
	private final Map<String, String> variables = new HashMap<>();
	private boolean elevated;
	private int exitCode;
	private File installationDirectory;

	// The members of the context that the scripts call; this stand-in holds no other.
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
			case "getBooleanVariable": return Boolean.parseBoolean(variables.get(args[0]));
			case "hasBeenElevated": return elevated;
			// Only records the code: the script goes on and returns afterwards.
			case "finish": exitCode = (Integer)args[0]; return null;
			case "setInstallationDirectory": installationDirectory = (File)args[0]; return null;
			default: throw new UnsupportedOperationException(method.getName());
		}
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ScriptRunner.class.getClassLoader(), new Class<?>[] {type}, handler));
	}

	public static void main(String[] args) throws Exception {
		ScriptRunner runner = new ScriptRunner();
		boolean uninstaller = false;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--elevated")) runner.elevated = true;
			else if (args[i].equals("--uninstaller")) uninstaller = true;
			else {
				String[] variable = args[i].split("=", 2);
				runner.variables.put(variable[0], variable[1]);
			}
		}
		// There is no UI here, so messages go to the console as in an unattended installation.
		InstallerUtil.setUnattended(true);
		Script script = (Script)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Context context = uninstaller ? proxy(UninstallerContext.class, runner) : proxy(InstallerContext.class, runner);
		Bean action = uninstaller ? proxy(UninstallAction.class, runner) : proxy(InstallAction.class, runner);
		System.out.println("result: " + script.evaluate(context, action, null));
		if (runner.installationDirectory != null) System.out.println("installation directory: " + runner.installationDirectory);
		System.exit(runner.exitCode);
	}
}
