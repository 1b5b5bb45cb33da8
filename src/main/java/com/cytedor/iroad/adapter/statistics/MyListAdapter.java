/*
 * Supplies rows for a statistics ListView from a list of ListViewAdapterEntety3 entries, picking
 * one of several row layouts and styling schemes from the tag that the constructor normalises.
 * getView inflates a fresh three- or four-column row on every call and treats position 0 as a
 * header with its own background and near-white text. It shades the other rows in two alternating
 * colors, then fills the columns from the entry's name, value, value2 and percent. Some modes
 * underline and recolor the name for selected rows, gray out a final totals row, or show a totals
 * name as "总计". The name, value, percent and name1 fields are scratch space that each getView call
 * overwrites.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.ListViewAdapterEntety3;

import java.util.List;

public class MyListAdapter extends BaseAdapter {
	/**
	 * Normalised mode, always one of 3, 4, 5, 10, 11, 12, 13 or 14 after construction and fixed
	 * for the adapter's lifetime; getView switches on it.
	 */
	private int tag=0;//每个界面有不同的Listview item子布局，通过Tag来区分加载不同布局（可改进）
    private Context context;
    /**
     * Per-call scratch copies of the current entry's fields, shared by all getView calls; they
     * hold meaning only inside the call that last set them.
     */
    private String name;
    private String value;
    private String percent;
    private String name1;
    /**
     * Backing list kept by reference; its size is the row count, and index 0 is always rendered as
     * the header row.
     */
    private List<ListViewAdapterEntety3> data_3;//因为ListView有几种Item样式，所以就有了几种create布局的解析.如果有更多种Item样式只能在这里添加相应if语句,这也是不灵活的表现
    /**
     * Holder for the row's TextViews, built anew in each call and never attached to the view;
     * value2 stays null in the three-column modes.
     */
    class MyViewHolde {
		TextView name, value, percent, value2;
	}

	/**
	 * Maps the caller's tag to a mode: any tag below 3 (negatives included) becomes 3, tag 3
	 * becomes 4, tags 5 and 10 to 14 are kept, and every other value, for example 4, 7 or 20,
	 * falls back to 5.
	 */
	public MyListAdapter(List<ListViewAdapterEntety3> listentety3,
			Context context, int tag) {
		data_3 = listentety3;
		this.context = context;
		if (tag < 3) {
			this.tag = 3;// 显示三列的listview
		} else if (tag == 5) {// 显示四列的listview
			this.tag = 5;
		} else if (tag == 3) {
			this.tag = 4;// 显示四列的listview
		} else if (tag == 10) {// 显示四列的listview
			this.tag = 10;
		} else if (tag == 11) {// 显示四列的listview
			this.tag = 11;
		} else if (tag == 12) {// 显示四列的listview
			this.tag = 12;
		} else if (tag == 13) {// 显示三列的listview
			this.tag = 13;
		} else if (tag == 14) {
			this.tag = 14;
		} else {
			this.tag = 5;
		}
	}

	@Override
	public int getCount() {
		return data_3.size();
	}

	/**
	 * Always null, and getItemId always 0, so the entity behind a row is reachable only through
	 * data_3 by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds a brand-new row on every call instead of reusing convertView, so styling set for one
	 * position, such as an underline flag or header colors, cannot carry over to another. Below
	 * the header, even positions get #D0D7E7 and odd ones #E9EEF4, with names left-aligned and
	 * numbers right-aligned.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MyViewHolde holde;
		switch (tag) {
		case 3:
			// Three-column mode: name, value and percent, with thousands formatting on the value.
			view = LayoutInflater.from(context).inflate(R.layout.listitem3,
					null);
			holde = new MyViewHolde();
			holde.name = (TextView) view.findViewById(R.id.item3_name);
			holde.value = (TextView) view.findViewById(R.id.item3_value);
			holde.percent = (TextView) view.findViewById(R.id.item3_percent);
			name = data_3.get(position).getName();
			value = data_3.get(position).getValue();
			percent = data_3.get(position).getPercent();
			// The header gets the accent background, near-white centered text, and no comma
			// formatting of its value.
			if (position == 0) {
				view.setBackgroundColor(Color.parseColor("#4F81FA"));
				holde.name.setTextColor(Color.parseColor("#fafafa"));
				holde.value.setTextColor(Color.parseColor("#fafafa"));
				holde.percent.setTextColor(Color.parseColor("#fafafa"));
				holde.name.setGravity(Gravity.CENTER);
				holde.value.setGravity(Gravity.CENTER);
				holde.percent.setGravity(Gravity.CENTER);
			} else{
				if (position % 2 == 0) {
					view.setBackgroundColor(Color.parseColor("#D0D7E7"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					// Inserts one comma before the last three digits of the integer part. For
					// example, "12345.67" gives point 5 and becomes "12,345.67", while "980.5"
					// gives point 3 and is left as is. Only one comma is ever added, so "1234567"
					// becomes "1234,567".
					int point = value.contains(".") ? value.indexOf(".") : value.length();
					if (point > 3) {
						value = value.substring(0, point - 3) + "," + value.substring(point - 3);
					}else{
						holde.value.setText(value);
					}
				} else {
					view.setBackgroundColor(Color.parseColor("#E9EEF4"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					// Same single-comma formatting as the even-row branch, with only the
					// background color differing.
					int point = value.contains(".") ? value.indexOf(".") : value.length();
					if (point > 3) {
						value = value.substring(0, point - 3) + "," + value.substring(point - 3);
					}else{
						holde.value.setText(value);
					}
				}
			}
			// Rows whose name exactly matches one of these road or pavement names get an
			// underlined name in the accent color; the header is included if its name matches.
			if (name.equals("国道") ||  name.equals("省道")|| name.equals("高速公路")||name.equals("一级公路")
					||name.equals("二级公路")||name.equals("三级公路")||name.equals("四级公路")||
					name.equals("沥青路面")||name.equals("水泥路面")||name.equals("四级公路")||name.equals("等外公路")) {
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
		}
			// Text is set after all styling; for non-header rows value is the comma-formatted
			// copy, for the header it is the raw value.
			holde.name.setText(name);
			holde.value.setText(value);
			holde.percent.setText(percent);
			break;
		case 4:
			// Four-column mode chosen by caller tag 3; the header here sets only colors, so it
			// keeps the layout's default gravity.
			view = LayoutInflater.from(context).inflate(R.layout.listitem4,
					null);
			holde = new MyViewHolde();
			holde.name = (TextView) view.findViewById(R.id.item4_name);
			holde.value = (TextView) view.findViewById(R.id.item4_value);
			holde.value2 = (TextView) view.findViewById(R.id.item4_value2);
			holde.percent = (TextView) view.findViewById(R.id.item4_percent);
			if (position == 0) {
				view.setBackgroundColor(Color.parseColor("#4F81FE"));
				holde.name.setTextColor(Color.parseColor("#fafafa"));
				holde.value.setTextColor(Color.parseColor("#fafafa"));
				holde.value2.setTextColor(Color.parseColor("#fafafa"));
				holde.percent.setTextColor(Color.parseColor("#fafafa"));
			} else {
				if (position % 2 == 0) {
					view.setBackgroundColor(Color.parseColor("#D0D7E7"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				} else {
					view.setBackgroundColor(Color.parseColor("#E9EEF4"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				}
			}
			name1 = data_3.get(position).getName();
			// Every name other than the total has each "数" character removed before matching and
			// display. For example, "大桥数" becomes "大桥" and is underlined; other names are shown
			// stripped but plain. The header goes through this path too.
			if (!name1.equals("桥梁总数")) {
				String name1replace = name1.replace("数", "");
				String[] array = { "特大桥", "大桥", "中桥", "小桥" };
				// The non-short-circuit | evaluates all four comparisons but gives the same result
				// as ||.
				if (name1replace.equals(array[0]) | name1replace.equals(array[1])
						| name1replace.equals(array[2])
						| name1replace.equals(array[3])) {
					holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
					holde.name.setTextColor(Color.parseColor("#4F81FA"));
				}
					holde.name.setText(name1replace);
					// Only the text before the first dot is shown, so "15.0" displays as "15".
					holde.value.setText(data_3.get(position).getValue()
							.split("\\.")[0]);
					holde.value2.setText(data_3.get(position).getValue2());
					holde.percent.setText(data_3.get(position).getPercent());
			} else {
				// The total row is always underlined and recolored, whatever its position, the
				// header included.
				holde.name.setText("桥梁总数");
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
				holde.value.setText(data_3.get(position).getValue()
						.split("\\.")[0]);
				holde.value2.setText(data_3.get(position).getValue2());
				holde.percent.setText(data_3.get(position).getPercent());
			}
			break;
		case 5:
			// Default four-column mode, also used for every unrecognised tag.
			view = LayoutInflater.from(context).inflate(R.layout.listitem4,
					null);
			holde = new MyViewHolde();
			holde.name = (TextView) view.findViewById(R.id.item4_name);
			holde.value = (TextView) view.findViewById(R.id.item4_value);
			holde.value2 = (TextView) view.findViewById(R.id.item4_value2);
			holde.percent = (TextView) view.findViewById(R.id.item4_percent);
			if (position == 0) {
				view.setBackgroundColor(Color.parseColor("#4F81FA"));
				holde.name.setTextColor(Color.parseColor("#fafafa"));
				holde.value.setTextColor(Color.parseColor("#fafafa"));
				holde.value2.setTextColor(Color.parseColor("#fafafa"));
				holde.percent.setTextColor(Color.parseColor("#fafafa"));
				holde.name.setGravity(Gravity.CENTER);
				holde.value.setGravity(Gravity.CENTER);
				holde.value2.setGravity(Gravity.CENTER);
				holde.percent.setGravity(Gravity.CENTER);
			} else {
				if (position % 2 == 0) {
					view.setBackgroundColor(Color.parseColor("#D0D7E7"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				} else {
					view.setBackgroundColor(Color.parseColor("#E9EEF4"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				}
			}

			// Every row after the header gets an underlined name in the accent color, with no
			// check on its content.
			if (position != 0) {
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
			}
			name = data_3.get(position).getName();
			value = data_3.get(position).getValue();
			// percent holds value2 here, not the entry's percent; the fourth column reads
			// getPercent directly.
			percent = data_3.get(position).getValue2();
			holde.name.setText(data_3.get(position).getName());
			holde.value.setText(value);
			holde.value2.setText(percent);
			holde.percent.setText(data_3.get(position).getPercent());
			break;
		case 10: // 10 （不带排名,有合计）
			view = LayoutInflater.from(context).inflate(R.layout.listitem4,
					null);
			holde = new MyViewHolde();
			holde.name = (TextView) view.findViewById(R.id.item4_name);
			holde.value = (TextView) view.findViewById(R.id.item4_value);
			holde.value2 = (TextView) view.findViewById(R.id.item4_value2);
			holde.percent = (TextView) view.findViewById(R.id.item4_percent);
			// As in mode 4, the header sets only colors and keeps the layout's default gravity.
			if (position == 0) {
				view.setBackgroundColor(Color.parseColor("#4F81FE"));
				holde.name.setTextColor(Color.parseColor("#fafafa"));
				holde.value.setTextColor(Color.parseColor("#fafafa"));
				holde.value2.setTextColor(Color.parseColor("#fafafa"));
				holde.percent.setTextColor(Color.parseColor("#fafafa"));
			}else {
				if (position % 2 == 0) {
					view.setBackgroundColor(Color.parseColor("#D0D7E7"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				} else {
					view.setBackgroundColor(Color.parseColor("#E9EEF4"));
					holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				}
				}
			// Below the header, the last row counts as a totals row and is grayed with no
			// underline, while all other rows are underlined. With a single entry, position 0 is
			// both header and last, and the header check wins, so it stays white.
			String name10 = data_3.get(position).getName();
			if (position != 0) {

				if (position == getCount()-1) {
					holde.name.setTextColor(Color.GRAY);
					holde.value.setTextColor(Color.GRAY);
					holde.value2.setTextColor(Color.GRAY);
					holde.percent.setTextColor(Color.GRAY);
				}else{
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
				}
			}
			
			// Exact match only: an entry named "所有" is displayed as "总计" at any position.
			if(name10.equals("所有")){
				holde.name.setText("总计");
			}else{
			holde.name.setText(name10);
			}
			holde.value.setText(data_3.get(position).getValue());
			holde.value2.setText(data_3.get(position).getValue2());
			holde.percent.setText(data_3.get(position).getPercent());

			break;
		case 11:// 带四列参数的，第一列有下划线的，最后一行为合计，最后一行不加下划线
			view = LayoutInflater.from(context).inflate(R.layout.listitem4,
					null);
			holde = new MyViewHolde();
			holde.name = (TextView) view.findViewById(R.id.item4_name);
			holde.value = (TextView) view.findViewById(R.id.item4_value);
			holde.value2 = (TextView) view.findViewById(R.id.item4_value2);
			holde.percent = (TextView) view.findViewById(R.id.item4_percent);
			if (position == 0) {
				view.setBackgroundColor(Color.parseColor("#4F81FE"));
				holde.name.setTextColor(Color.parseColor("#fafafa"));
				holde.value.setTextColor(Color.parseColor("#fafafa"));
				holde.value2.setTextColor(Color.parseColor("#fafafa"));
				holde.percent.setTextColor(Color.parseColor("#fafafa"));
				holde.name.setGravity(Gravity.CENTER);
				holde.value.setGravity(Gravity.CENTER);
				holde.value2.setGravity(Gravity.CENTER);
				holde.percent.setGravity(Gravity.CENTER);
			} else if (position % 2 == 0) {
				view.setBackgroundColor(Color.parseColor("#D0D7E7"));
				// This name text is overwritten below, so only the underline, color and alignment
				// from this branch remain.
				String text = data_3.get(position).getName();
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
				holde.name.setText(text);
				holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
				holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
			}else {
				
				view.setBackgroundColor(Color.parseColor("#E9EEF4"));
				String text = data_3.get(position).getName();
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
				holde.name.setText(text);
				holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
				holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				
			}
			// An entry named exactly "总里程" is shown as "总计", independent of its position.
			if(data_3.get(position).getName().equals("总里程")){
				holde.name.setText("总计");
			}else{
				holde.name.setText(data_3.get(position).getName());
			}
			// The last row is grayed, and setFlags(0) clears every paint flag, which removes the
			// underline set above. With one entry this also turns the header's white text gray,
			// because this check runs after the header styling.
			if (position == getCount() - 1) {
				holde.name.getPaint().setFlags(0);
				holde.name.setTextColor(Color.GRAY);
				holde.value.setTextColor(Color.GRAY);
				holde.value2.setTextColor(Color.GRAY);
				holde.percent.setTextColor(Color.GRAY);

			} 
			
			holde.value.setText(data_3.get(position).getValue());
			holde.value2.setText(data_3.get(position).getValue2());
			holde.percent.setText(data_3.get(position).getPercent());
			break;
case 12://case 11的更改版，合计行的名称为“所有”
	// Logs at error level each time a row is built in this mode.
	Log.e("隧道评定等级", "隧道评定等级");
			view = LayoutInflater.from(context).inflate(R.layout.listitem4,
					null);
			holde = new MyViewHolde();
			holde.name = (TextView) view.findViewById(R.id.item4_name);
			holde.value = (TextView) view.findViewById(R.id.item4_value);
			holde.value2 = (TextView) view.findViewById(R.id.item4_value2);
			holde.percent = (TextView) view.findViewById(R.id.item4_percent);
			if (position == 0) {
				view.setBackgroundColor(Color.parseColor("#4F81FE"));
				holde.name.setTextColor(Color.parseColor("#fafafa"));
				holde.value.setTextColor(Color.parseColor("#fafafa"));
				holde.value2.setTextColor(Color.parseColor("#fafafa"));
				holde.percent.setTextColor(Color.parseColor("#fafafa"));
				holde.name.setGravity(Gravity.CENTER);
				holde.value.setGravity(Gravity.CENTER);
				holde.value2.setGravity(Gravity.CENTER);
				holde.percent.setGravity(Gravity.CENTER);
			} else if (position % 2 == 0) {
				view.setBackgroundColor(Color.parseColor("#D0D7E7"));
				String text = data_3.get(position).getName();
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
				holde.name.setText(text);
				holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
				holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
			}else {
				
				view.setBackgroundColor(Color.parseColor("#E9EEF4"));
				String text = data_3.get(position).getName();
				holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
				holde.name.setTextColor(Color.parseColor("#4F81FA"));
				holde.name.setText(text);
				holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
				holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.value2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				
			}
			// Matches mode 11 except that the totals entry is named "所有"; putting the constant
			// first gives false rather than an exception for a null name.
			if("所有".equals(data_3.get(position).getName())){
				holde.name.setText("总计");
			}else{
				holde.name.setText(data_3.get(position).getName());
			}
			// Last-row graying and flag clearing work as in mode 11, including the single-entry
			// header case.
			if (position == getCount() - 1) {
				holde.name.getPaint().setFlags(0);
				holde.name.setTextColor(Color.GRAY);
				holde.value.setTextColor(Color.GRAY);
				holde.value2.setTextColor(Color.GRAY);
				holde.percent.setTextColor(Color.GRAY);

			} 
			
			holde.value.setText(data_3.get(position).getValue());
			holde.value2.setText(data_3.get(position).getValue2());
			holde.percent.setText(data_3.get(position).getPercent());
			break;
case 13:
	// Three-column mode without comma formatting, where the underline depends on the value rather
	// than the name.
	view = LayoutInflater.from(context).inflate(R.layout.listitem3,
			null);
	holde = new MyViewHolde();
	holde.name = (TextView) view.findViewById(R.id.item3_name);
	holde.value = (TextView) view.findViewById(R.id.item3_value);
	holde.percent = (TextView) view.findViewById(R.id.item3_percent);
	if (position == 0) {
		view.setBackgroundColor(Color.parseColor("#4F81FE"));
		holde.name.setTextColor(Color.parseColor("#fafafa"));
		holde.value.setTextColor(Color.parseColor("#fafafa"));
		holde.percent.setTextColor(Color.parseColor("#fafafa"));
		holde.name.setGravity(Gravity.CENTER);
		holde.value.setGravity(Gravity.CENTER);
		holde.percent.setGravity(Gravity.CENTER);
	} else if (position % 2 == 0) {
		view.setBackgroundColor(Color.parseColor("#D0D7E7"));
		String text = data_3.get(position).getName();
		holde.name.setText(text);
		holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
	}else {
		
		view.setBackgroundColor(Color.parseColor("#E9EEF4"));
		String text = data_3.get(position).getName();
		holde.name.setText(text);
		holde.name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		holde.value.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		holde.percent.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		
	}
		
	holde.name.setText(data_3.get(position).getName());
	if(position != 0){
		// Only rows whose value is exactly the string "0" stay plain; "0.0" or "" would still be
		// underlined.
		if(!data_3.get(position).getValue().equals("0") ){
			holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); 
			holde.name.setTextColor(Color.parseColor("#4F81FA"));
		}
	}
	// The entry named exactly "所有服务区" is shown as "总计", after underline styling has already been
	// decided.
	if(data_3.get(position).getName().equals("所有服务区")){
		holde.name.setText("总计");
	}else{
		holde.name.setText(data_3.get(position).getName());
	}
	holde.value.setText(data_3.get(position).getValue());
	holde.percent.setText(data_3.get(position).getPercent());
	break;
// Mode 14 builds nothing, so the method returns convertView as it was passed in.
case 14:
	break;
		}
		return view;
	}

}
