/*
 * Checks through Spring MockMvc that GET /test/create-p with proid and page answers 200 and
 * forwards to the createP JSP view. The hierarchy loads applicationContext.xml as the parent
 * context and the MVC servlet file as its child, so beans in the child can use the parent's, with
 * src/main/webapp as the web root.
 */
package cn.syvatec.landtax.web.test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
        @ContextConfiguration("classpath:applicationContext.xml"),
        @ContextConfiguration("file:src/main/webapp/WEB-INF/mvc-servlet.xml")})
public class TestControllerTest {
    @Autowired
    WebApplicationContext context;

    @Test
    public void createPShowsItsView() throws Exception {
        // MockMvc does not render the JSP; forwardedUrl checks only the path the request was
        // forwarded to.
        MockMvcBuilders.webAppContextSetup(context).build()
                .perform(get("/test/create-p").param("proid", "P1").param("page", "0"))
                .andExpect(status().isOk())
                .andExpect(forwardedUrl("/WEB-INF/views/test/createP.jsp"));
    }
}
