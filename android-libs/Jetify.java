// Build step: rewrites the pre-AndroidX (android.support.*) AARs named as arguments to AndroidX in place,
// with jetifier-processor, so slidinguppanel and swipy load next to AndroidX.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        for (String path : args) {
            // Each AAR is written to a sibling ".jetified" file and then renamed over the input,
            // so the argument paths are rewritten in place. No arguments means nothing runs.
            File aar = new File(path), out = new File(path + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            // renameTo reports failure by returning false rather than throwing, so a failed
            // replace stops the build here.
            if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
        }
    }
}
