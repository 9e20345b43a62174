/*
 * Runs the system Java compiler with only annotation processing over this same source, using this
 * class as the processor, then checks the query and model name it read from each member of the
 * annotated interface.
 */
package com.jalnenex.retrobase;

import com.jalnenex.retrobase.rx.*;
import java.sql.ResultSet;
import java.util.*;
import javax.annotation.processing.*;
import javax.lang.model.element.*;
import javax.tools.ToolProvider;

/** Example: a caller's processor reading its DB interface. */
@SupportedAnnotationTypes("*")
public class RetroBaseTest extends AbstractProcessor {
    @DBInterfaceRx
    interface UserDB {
        @DBQuery("SELECT * FROM user") @DBMakeRx(modelClassName = "User")
        ResultSet users();

        @DBQuery("DELETE FROM user") @DBMakeRx
        void clear();
    }

    /**
     * Static because the compiler creates its own instance of this class to run process.
     */
    static List<String> read = new ArrayList<>();

    public boolean process(Set<? extends TypeElement> types, RoundEnvironment env) {
        for (Element i : env.getElementsAnnotatedWith(DBInterfaceRx.class))
            for (Element m : i.getEnclosedElements())
                read.add(m.getAnnotation(DBQuery.class).value() + ";" + m.getAnnotation(DBMakeRx.class).modelClassName());
        // Returning false leaves the annotations unclaimed for any other processor.
        return false;
    }

    public void testProcessorReadsQueriesAndModels() {
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:only",
                "-processor", getClass().getName(), "src/test/java/com/jalnenex/retrobase/RetroBaseTest.java");
        assert rc == 0;
        // clear() sets no modelClassName, so the test expects java.lang.Object for it.
        assert read.equals(Arrays.asList("SELECT * FROM user;User", "DELETE FROM user;java.lang.Object")) : read;
    }
}
