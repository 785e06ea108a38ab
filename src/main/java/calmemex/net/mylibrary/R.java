package calmemex.net.mylibrary;

public final class R {

	public static final class attr {
		public static final int simple_corner_distance=0x7f010125;
		public static final int simple_tag_background_color=0x7f010127;
		public static final int simple_tag_enable=0x7f01012c;
		public static final int simple_tag_orientation=0x7f01012b;
		public static final int simple_tag_round_radius=0x7f01012d;
		public static final int simple_tag_text=0x7f010128;
		public static final int simple_tag_textColor=0x7f01012a;
		public static final int simple_tag_textSize=0x7f010129;
		public static final int simple_tag_width=0x7f010126;
	}

	public static final class drawable {
		public static final int ic_launcher=0x7f0201e4;
	}

	public static final class id {

		public static final int left_bottom=0x7f0a0056;
		public static final int left_top=0x7f0a0057;
		public static final int right_bottom=0x7f0a0058;
		public static final int right_top=0x7f0a0059;
	}

	public static final class string{
		public static final int app_name=0x7f0c0054;
	}
	
	public static final class styleable {

		/* R.styleable.SimpleTagImageView_XXX的值就是R.attr.XXX在SimpleTagImageView属性值数组中的位置 */

		/* Simple tag enable */
		public static final int SimpleTagImageView_simple_tag_enable=7;
		/* Tag orientation */
		public static final int SimpleTagImageView_simple_tag_orientation=6;
		/* Tag round radius */
		public static final int SimpleTagImageView_simple_tag_round_radius = 8;
		/* Corner distance */
		public static final int SimpleTagImageView_simple_corner_distance=0;
		/* Tag background color */
		public static final int SimpleTagImageView_simple_tag_background_color=2;
		/* Tag width */
		public static final int SimpleTagImageView_simple_tag_width = 1;
		/* Tag text size */
		public static final int SimpleTagImageView_simple_tag_textSize = 4;
		/* Tag text color */
		public static final int SimpleTagImageView_simple_tag_textColor=5;
		/* Tag text */
		public static final int SimpleTagImageView_simple_tag_text=3;


		public static final int[] SimpleTagImageView = { 0x7f010125,
			0x7f010126, 
			0x7f010127, 
			0x7f010128,
			0x7f010129, 
			0x7f01012a,
			0x7f01012b, 
			0x7f01012c, 
			0x7f01012d };
	}

}
