/*
 * Groups enums that pair a display label (mc) with a code (bm). In most of them toString returns
 * the code, so string concatenation or String.valueOf yields the code rather than the label or the
 * constant name. Dklx has no code, and its toString returns the label.
 */
package cn.syvatec.landtax.utils;

/**
 * Function: 常量定义
 */
public class BuildlandConstants {
    /**
     * 权属性质
     */
    public enum Qsxz {
        /**
         * Qsxz has no getBm, so its code can be read only through toString, e.g. JT gives 4.
         */
        JT("集体", "4"), GY("国有", "2");
        private String mc;
        private String bm;

        Qsxz(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String getMc() {
            return mc;
        }

        /**
         * Overriding toString does not change valueOf, which still needs the constant name:
         * valueOf("GY") works, while valueOf("2") throws IllegalArgumentException.
         */
        public String toString() {
            return bm;
        }
    }

    /**
     * 项目地类性质
     */
    public enum Dklx {
        ZZBZ_ZHUAN("只转不征"), ZZBZ_ZHENG("只征不转"), JZYZ("既征又转");

        private String mc;

        Dklx(String mc) {
            this.mc = mc;
        }

        /**
         * Dklx holds only a label, so toString gives the full label text, e.g. JZYZ prints 既征又转.
         */
        public String toString() {
            return mc;
        }
    }

    /**
     * 批量类型
     */
    public enum Bplx {
        /**
         * The codes 0 to 2 match ordinal() only because of this declaration order; reordering the
         * constants would change ordinal() but not the codes.
         */
        DDXZ("单独选址", "0"),PCXM("批次项目", "1"), GGXM("挂钩项目（含万顷良田）", "2");
        private String mc;
        private String bm;

        Bplx(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 图斑落实类型
     */
    public enum TdlyType {
        CL("存量", "cl"), CB("储备", "cb");
        private String mc;
        private String bm;

        TdlyType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 拟供地项目类型
     */
    public enum GdxmType {
        /**
         * Labels repeat: GUAPAI and HUABO share one label, and JINGYING and JITI share another, so
         * getMc cannot tell them apart and only the code is unique.
         */
        GUAPAI("存量", "guapai"),JINGYING("储备", "jingying"),HUABO("存量", "huabo"),JITI("储备", "jiti");
        private String mc;
        private String bm;

        GdxmType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

    /**
     * 拟供地项目地块类型 1:划拨、2:集体、3:工业、4:经营
     */
    public enum GdxmDklxType {
        /**
         * HUABO, JITI and JINGYING also appear in GdxmType with different codes, so values from
         * the two enums are not interchangeable: GdxmType.HUABO prints huabo, while
         * GdxmDklxType.HUABO prints 1.
         */
        HUABO("划拨", "1"),JITI("集体", "2"),GONGYE("工业", "3"),JINGYING("经营", "4");
        private String mc;
        private String bm;

        GdxmDklxType(String mc, String bm) {
            this.mc = mc;
            this.bm = bm;
        }

        public String toString() {
            return bm;
        }

        public String getMc() {
            return mc;
        }

        public String getBm() {
            return bm;
        }
    }

}
