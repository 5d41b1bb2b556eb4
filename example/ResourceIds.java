/*
 * Prints, for each argument written as type/name, the value of static int field name in nested
 * class R$type as eight zero-padded hex digits, or a not-found line when reflection fails.
 */
import java.lang.reflect.Field;

/** A caller's part: finds the app's resource ids by name, by reflection on com.rallenex.tfp.R$type. */
public class ResourceIds {

    public static void main(String[] args) {
        for (String arg : args) {
            int slash = arg.indexOf('/');
            try {
                // With no slash, slash is -1, so the type part is empty and the whole argument
                // becomes the field name.
                Class<?> type = Class.forName("com.rallenex.tfp.R$" + arg.substring(0, Math.max(slash, 0)));
                Field field = type.getField(arg.substring(slash + 1));
                System.out.printf("%s = 0x%08x%n", arg, field.getInt(null));
            } catch (ReflectiveOperationException e) {
                System.out.println(arg + ": resource not found");
            }
        }
    }
}
