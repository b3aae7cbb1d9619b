/*
 * Paging parameters with defaults of 15 rows per page and page 1; rowCount is only held for the
 * caller.
 */
package cn.syvatec.landtax.model;

/**
 * Function: 分页信息；各属性作为分页语句的参数
 */
public class PageAccessInfo {
    private Integer pageSize = 15;
    private Integer currentPage = 1;
    private Integer rowCount;

    /**
     * 本页第一行之前的行数
     */
    public Integer getStartRow() {
        // Example: page 3 of size 15 gives 30 rows skipped and page 1 gives 0, while a null page
        // or size fails on unboxing.
        return (currentPage - 1) * pageSize;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }
}
