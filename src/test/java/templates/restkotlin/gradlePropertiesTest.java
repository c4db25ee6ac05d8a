/*
 * Checks the output of the gradleProperties template rendered from JSON settings: the kafka and
 * assertk lines are expected in every case, while the optional version lines depend on supportDb,
 * supportH2ForTest and dbInfo.name.
 */
package templates.restkotlin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class gradlePropertiesTest {

    /**
     * Keys whose lines depend on the settings; assertKeys checks each one for presence or absence.
     */
    private static final String[] OPTIONAL = {"hikaricpVersion", "oracleVersion", "mysqlVersion", "postgresVersion", "h2Version"};

    private static String render(String json) throws Exception {
        JsonNode config = new ObjectMapper().readTree(json);
        return gradleProperties.template(config).render().toString();
    }

    // asserts the version block and exactly the optional keys given
    private static void assertKeys(String text, String... keys) {
        assertTrue(text.contains("kafkaVersion=2.0.0\n"));
        assertTrue(text.contains("assertkVersion=0.13\n"));
        List<String> wanted = Arrays.asList(keys);
        for (String key : OPTIONAL) {
            // Using the text as the message shows the full output on failure; matching key plus =
            // ignores any mention of the key without an assignment.
            assertEquals(text, wanted.contains(key), text.contains(key + "="));
        }
    }

    @Test
    public void rendersVersionsForDbAndH2() throws Exception {
        String text = render("{\"supportDb\": true, \"supportH2ForTest\": true, \"dbInfo\": {\"name\": \"mysql\"}}");
        assertTrue(text.startsWith("\n# Versions of Frequently used Libraries\nkafkaVersion=2.0.0\n"));
        assertTrue(text.contains("\nhikaricpVersion=3.1.0\n"));
        assertTrue(text.contains("\nmysqlVersion=8.0.16\n"));
        assertTrue(text.contains("\nh2Version=1.3.176\n"));
        assertFalse(text.contains("oracleVersion"));
        assertFalse(text.contains("postgresVersion"));
    }

    @Test
    public void choosesLinesByDbAndH2Flags() throws Exception {
        // Mixed-case names such as ORACLE and Postgres are expected to select their database line.
        assertKeys(render("{\"supportDb\": true, \"supportH2ForTest\": false, \"dbInfo\": {\"name\": \"ORACLE\"}}"),
                "hikaricpVersion", "oracleVersion");
        assertKeys(render("{\"supportDb\": true, \"supportH2ForTest\": false, \"dbInfo\": {\"name\": \"Postgres\"}}"),
                "hikaricpVersion", "postgresVersion");
        // With supportDb false, no optional line appears, even though a database name is given.
        assertKeys(render("{\"supportDb\": false, \"supportH2ForTest\": false, \"dbInfo\": {\"name\": \"mysql\"}}"));
        // Without dbInfo, only the hikaricp line appears, with no database-specific version.
        assertKeys(render("{\"supportDb\": true, \"supportH2ForTest\": false}"), "hikaricpVersion");
        // H2 support alone is expected to add the hikaricp line as well as h2Version.
        assertKeys(render("{\"supportDb\": false, \"supportH2ForTest\": true}"), "hikaricpVersion", "h2Version");
    }
}
