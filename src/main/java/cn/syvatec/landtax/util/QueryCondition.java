package cn.syvatec.landtax.util;

/**
 * 查询条件：属性、运算符和值（值作为参数绑定），或一段现成的 HQL 条件
 */
public class QueryCondition {
    private String property;
    private String operator;
    private Object value;
    private String condition;

    public QueryCondition(String property, String operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    public QueryCondition(String condition) {
        this.condition = condition;
    }

    /**
     * The HQL of this condition; a value is bound as the named parameter paramName.
     */
    public String toHql(String paramName) {
        return condition != null ? condition : property + " " + operator + " :" + paramName;
    }

    public boolean hasValue() {
        return condition == null;
    }

    public Object getValue() {
        return value;
    }
}
