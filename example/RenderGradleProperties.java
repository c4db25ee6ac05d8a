/*
 * Loads the JSON file named by the first argument, renders the gradleProperties template with it,
 * and prints the result to standard output.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import templates.restkotlin.gradleProperties;

import java.io.File;

public class RenderGradleProperties {

    public static void main(String[] args) throws Exception {
        JsonNode config = new ObjectMapper().readTree(new File(args[0]));
        System.out.print(gradleProperties.template(config).render().toString());
    }
}
