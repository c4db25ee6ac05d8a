/*
 * Renders a Gradle properties text that pins library versions, picking which version lines to
 * include from flags in a JSON configuration. A caller builds the model with template(config) and
 * renders it through the Rocker runtime, which calls buildTemplate to obtain a Template. The
 * Template copies config when it is constructed, then __doRender writes a fixed block of common
 * versions followed by optional lines for hikaricp, each database kind and H2. The text pieces are
 * held as strings in PlainText and loaded once as UTF-8 byte arrays when Template is initialized.
 */
package templates.restkotlin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.fizzed.rocker.runtime.RockerRuntime;

import java.io.IOException;

public class gradleProperties extends DefaultRockerModel {

    /**
     * Must be set before rendering, because Template reads it in its constructor; render-time
     * lookups on a null config would throw.
     */
    private JsonNode config;

    /**
     * Returns this, so setting config can be chained straight into rendering.
     */
    public gradleProperties config(JsonNode config) {
        this.config = config;
        return this;
    }

    public JsonNode config() {
        return config;
    }

    /**
     * Shortcut for new gradleProperties().config(config), the usual entry point for callers.
     */
    public static gradleProperties template(JsonNode config) {
        return new gradleProperties().config(config);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // Asks the Rocker bootstrap for the template matching this model's class; the model itself
        // is passed so the Template constructor can read config from it.
        return RockerRuntime.getInstance().getBootstrap().template(getClass(), this);
    }

    /**
     * RAW content type means values are written without HTML escaping, which suits a properties
     * file.
     */
    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "gradleProperties.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "templates.restkotlin";
    }

    public static String getHeaderHash() {
        return "-740952714";
    }

    public static long getModifiedAt() {
        return 1634660347185L;
    }

    public static String[] getArgumentNames() {
        return new String[]{"config"};
    }

    /**
     * Holds a per-render copy of config and the preloaded byte arrays that __doRender writes in a
     * fixed order.
     */
    public static class Template extends DefaultRockerTemplate {

        protected final JsonNode config;

        public Template(gradleProperties model) {
            super(model);
            // UTF-8 here matches the charset used to turn the PlainText strings into bytes in the
            // static block below.
            this.__internal.setCharset("UTF-8");
            this.__internal.setContentType(gradleProperties.getContentType());
            this.__internal.setTemplateName(gradleProperties.getTemplateName());
            this.__internal.setTemplatePackageName(gradleProperties.getTemplatePackageName());
            // Copied once, so calling config(...) on the model after this Template is built does
            // not change this render.
            this.config = model.config();
        }

        @Override
        protected void __doRender() throws IOException,RenderingException {
            // line 2, gradleProperties.rocker.raw
            __internal.aboutToExecutePosInTemplate(2, 24);
            // Always written first: the header comment and the versions needed by every project.
            __internal.writeValue(PLAIN_TEXT_0_0);
                // line 13, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(13, 1);
                // Both flags must be present, because get returns null for a missing field and
                // booleanValue would then throw a NullPointerException; a non-boolean node yields
                // false instead. The hikaricp line is emitted if either flag is true.
                if (config.get("supportDb").booleanValue() || config.get("supportH2ForTest").booleanValue()) {
                // line 13, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(13, 94);
                __internal.writeValue(PLAIN_TEXT_1_0);
                // line 13, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(13, 1);
                }
            // line 15, gradleProperties.rocker.raw
            __internal.aboutToExecutePosInTemplate(15, 2);
            // A lone newline separating sections, written whether or not the preceding block
            // matched.
            __internal.writeValue(PLAIN_TEXT_2_0);
                // line 16, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(16, 1);
                // path never returns null, so a missing dbInfo or name gives a null textValue, and
                // equalsIgnoreCase(null) is false; "ORACLE" or "Oracle" both match. Example:
                // supportDb true with dbInfo.name "MySQL" skips this block and prints the mysql
                // line below.
                if (config.get("supportDb").booleanValue() && "oracle".equalsIgnoreCase(config.path("dbInfo").path("name").textValue())) {
                // line 16, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(16, 122);
                __internal.writeValue(PLAIN_TEXT_3_0);
                // line 16, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(16, 1);
                }
            // line 18, gradleProperties.rocker.raw
            __internal.aboutToExecutePosInTemplate(18, 2);
            __internal.writeValue(PLAIN_TEXT_2_0);
                // line 19, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(19, 1);
                if (config.get("supportDb").booleanValue() && "mysql".equalsIgnoreCase(config.path("dbInfo").path("name").textValue())) {
                // line 19, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(19, 121);
                __internal.writeValue(PLAIN_TEXT_4_0);
                // line 19, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(19, 1);
                }
            // line 21, gradleProperties.rocker.raw
            __internal.aboutToExecutePosInTemplate(21, 2);
            __internal.writeValue(PLAIN_TEXT_2_0);
                // line 22, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(22, 1);
                if (config.get("supportDb").booleanValue() && "postgres".equalsIgnoreCase(config.path("dbInfo").path("name").textValue())) {
                // line 22, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(22, 124);
                __internal.writeValue(PLAIN_TEXT_5_0);
                // line 22, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(22, 1);
                }
            // line 24, gradleProperties.rocker.raw
            __internal.aboutToExecutePosInTemplate(24, 2);
            __internal.writeValue(PLAIN_TEXT_2_0);
                // line 25, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(25, 1);
                // Independent of supportDb, so H2 can be pinned for tests without any production
                // database.
                if (config.get("supportH2ForTest").booleanValue()) {
                // line 25, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(25, 52);
                __internal.writeValue(PLAIN_TEXT_6_0);
                // line 25, gradleProperties.rocker.raw
                __internal.aboutToExecutePosInTemplate(25, 1);
                }
            // line 27, gradleProperties.rocker.raw
            __internal.aboutToExecutePosInTemplate(27, 2);
            __internal.writeValue(PLAIN_TEXT_2_0);
        }

        static {
            // Reads the string constants of the nested PlainText class by name and encodes them as
            // UTF-8, so each render writes bytes without re-encoding text.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(gradleProperties.class.getClassLoader(), gradleProperties.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
            PLAIN_TEXT_6_0 = loader.tryGet("PLAIN_TEXT_6_0");
        }

        /**
         * Filled once by the static block above and shared, read-only, by every Template instance.
         */
        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;
        private static final byte[] PLAIN_TEXT_2_0;
        private static final byte[] PLAIN_TEXT_3_0;
        private static final byte[] PLAIN_TEXT_4_0;
        private static final byte[] PLAIN_TEXT_5_0;
        private static final byte[] PLAIN_TEXT_6_0;
    }

    /**
     * Source text for each PLAIN_TEXT_* byte array; the field names must match the names passed to
     * tryGet.
     */
    private static class PlainText {
        private static final String PLAIN_TEXT_0_0 = (
                "\n" +
                "# Versions of Frequently used Libraries\n" +
                "kafkaVersion=2.0.0\n" +
                "light4jVersion=2.0.32\n" +
                "jacksonVersion=2.12.1\n" +
                "undertowVersion=2.2.4.Final\n" +
                "logbackVersion=1.2.3\n" +
                "jsonSchemaValidatorVersion=1.0.49\n" +
                "junitVersion=5.3.1\n" +
                "kotlinLoggingVersion=1.6.22\n" +
                "assertkVersion=0.13\n"
        );
        private static final String PLAIN_TEXT_1_0 = (
                "\n" +
                "hikaricpVersion=3.1.0\n"
        );
        /**
         * Reused five times as the separator after each optional block, so output always has the
         * same number of blank lines whatever the flags.
         */
        private static final String PLAIN_TEXT_2_0 = (
                "\n"
        );
        private static final String PLAIN_TEXT_3_0 = (
                "\n" +
                "oracleVersion=11.2.0.3\n"
        );
        private static final String PLAIN_TEXT_4_0 = (
                "\n" +
                "mysqlVersion=8.0.16\n"
        );
        private static final String PLAIN_TEXT_5_0 = (
                "\n" +
                "postgresVersion=42.1.1\n"
        );
        private static final String PLAIN_TEXT_6_0 = (
                "\n" +
                "h2Version=1.3.176\n"
        );
    }

}
