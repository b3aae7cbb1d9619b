/*
 * Action that only returns "success", leaving all output to the view.
 */
package cn.syvatec.landtax.web.action.surveybound;

public class KcdjTbAction {
    public String execute() throws Exception {
        return "success";
    }
}
