/*
 * Spring MVC controller mapped under "/test" whose two handlers return view names directly: one
 * renders the createP page, the other logs a line and returns an empty view name.
 */
package cn.syvatec.landtax.web.test;

import cn.syvatec.landtax.service.DicService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/test")
public class TestController {

    @Autowired
    DicService dicService;

    @RequestMapping("create-p")
    public String sytz(Model model, Pageable pageable, String proid) {
        // The returned string is a logical view name that the configured view resolver turns into
        // the test/createP template.
        return  "test/createP";
    }

    @RequestMapping("lc")
    public String lc(Model model, Pageable pageable, String proid) {
        // Writes a fixed marker to standard output on every request to /test/lc.
        System.out.println("ddfdfdfdf");
        return  "";
    }

}
