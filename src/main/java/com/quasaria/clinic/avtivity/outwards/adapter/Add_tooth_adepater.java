/*
 * Binds a swipeable row list of ToothAllBeen entries, each showing a process content, a color and
 * four groups of tooth digits. onBindViewHolder fills each row and wires its clicks to the single
 * OnItemOnclick listener, passing the bound position; a delete asks for confirmation first.
 * getBuffer and getBufferB turn one quadrant's string list into a digit string, using the shared
 * bufferA and bufferB. setData and remove refresh every row, so each row is rebound and its
 * listeners capture the current positions.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;

public class Add_tooth_adepater extends RecyclerSwipeAdapter<Add_tooth_adepater.OutHolder> {
	/**
	 * Starts empty, so getItemCount is 0 before setData; setData swaps in the caller's list object
	 * instead of copying it.
	 */
	private ArrayList<ToothAllBeen> data = new ArrayList<>();
	private Context Mcontext;
	/**
	 * Scratch buffers that every getBuffer and getBufferB call reuses; each call clears its buffer
	 * before refilling it.
	 */
	private StringBuffer bufferA = new StringBuffer();
	private StringBuffer bufferB = new StringBuffer();

	public Typeface iconfont;// 字体

	public Add_tooth_adepater(Context context) {
		this.Mcontext = context;
		iconfont = Typeface.createFromAsset(Mcontext.getAssets(), "iconfont/iconfont.ttf");
	}

	@Override
	public OutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(Mcontext).inflate(R.layout.item_out_work_adepater, parent, false);
		return new OutHolder(inflate);
	}

	@Override
	public void onBindViewHolder(final OutHolder Holder, final int position) {
		Holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
		// The flag lives on the holder, so a recycled view gets the listener once instead of once
		// per bind.
		if (!Holder.swipeListenerAdded) {
		Holder.swipeListenerAdded = true;
		Holder.swipe.addSwipeListener(new SimpleSwipeListener() {
			@Override
			public void onStartOpen(SwipeLayout layout) {
				super.onStartOpen(layout);
				// The swipe layout is disabled while the row opens and enabled again when it
				// starts closing, so its enabled state follows the open state.
				Holder.swipe.setEnabled(false);
			}

			@Override
			public void onStartClose(SwipeLayout layout) {
				super.onStartClose(layout);
				Holder.swipe.setEnabled(true); //当隐藏时打开

			}
		});
		}

		// For a null entry nothing is bound, so a recycled row keeps its earlier texts and
		// listeners.
		if (data.get(position) != null) {
			// Each listener captures position as of this bind; setData and remove refresh all
			// rows, so the captured positions follow the list.
			Holder.selelct_process_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (linster != null) {
						linster.onAddWorkClick(view, position);
					}
				}
			});
			Holder.selelct_process_content.setText(StringUtils.formatEmptyString(data.get(position).getProcessCotnent()));

			Holder.select_color.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (linster != null) {
						linster.onAddClorClick(view, position);
					}
				}
			});
			Holder.select_color.setText(data.get(position).getProcessColor());

			Holder.ll_delate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// onDeleteClick is called only on confirm, and the cancel handler is empty;
					// the entry is not removed here, so the listener must do it, for example
					// through remove.
					AlertDialog dialog = new AlertDialog(Mcontext).builder();
					dialog.setTitle("提示");
					dialog.setMsg( " 确定删除？");
					dialog.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});

					dialog.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							if (linster != null) {
								linster.onDeleteClick(v, position);
							}
						}
					});
					dialog.show();
					// Closes the swipe right after showing the dialog, without waiting for the
					// user's choice.
					Holder.swipe.close();

				}
			});

			Holder.layout_tooth.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (linster != null) {
						linster.onToothClick(view, position);
					}
				}
			});

			ToothAllBeen toothAllBeen = data.get(position);
			ArrayList<String> tooth_left_top = toothAllBeen.getTooth_left_top();
			ArrayList<String> tooth_left_bootom = toothAllBeen.getTooth_left_bootom();
			ArrayList<String> tooth_right_bootom = toothAllBeen.getTooth_right_bootom();
			ArrayList<String> tooth_right_top = toothAllBeen.getTooth_right_top();
			// Left quadrants use the descending getBuffer and right ones the ascending getBufferB;
			// each result goes to setText before the next call to the same method clears that
			// buffer.
			Holder.toothA.setText(getBuffer(tooth_left_top));
			Holder.toothB.setText(getBufferB(tooth_right_top));
			Holder.toothC.setText(getBuffer(tooth_left_bootom));
			Holder.toothD.setText(getBufferB(tooth_right_bootom));

			Holder.right_arrows_1.setTypeface(iconfont);
			Holder.right_arrows_2.setTypeface(iconfont);


			// Lets the inherited swipe item manager track this row, finding its swipe view by the
			// id from getSwipeLayoutResourceId.
			mItemManger.bindView(Holder.itemView, position);
		}

	}

	@Override
	public int getItemCount() {
		return ListUtils.isEmpty(data) ? 0 : data.size();
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	public void setData(ArrayList<ToothAllBeen> dataList) {
		this.data = dataList;
		this.notifyDataSetChanged();
	}

	public void remove(int postion) {
		// postion must be in range; the full refresh then rebinds the later rows with their
		// shifted positions.
		data.remove(postion);
		this.notifyDataSetChanged();
	}


	/**
	 * Reads the second character of each of the first eight strings as a digit, bubble-sorts the
	 * eight slots in descending order and appends the nonzero ones. Example: second characters 3,
	 * 1 and 5 fill the slots as [3,1,5,0,0,0,0,0], which sort to [5,3,1,0,...] and give "531".
	 * Unused slots and a real 0 digit are both dropped, and null or empty input gives an empty
	 * buffer; a non-digit character throws NumberFormatException and a string shorter than two
	 * characters throws StringIndexOutOfBoundsException.
	 */
	private StringBuffer getBuffer(ArrayList<String> data) {
		bufferA.delete(0, bufferA.length());
		if (data != null && data.size() > 0) {
			int[] list = new int[8];
			for (int i = 0; i < data.size(); i++) {
				if (i < 8) {
					list[i] = Integer.parseInt(data.get(i).substring(1, 2));
				}
			}
			for (int i = 0; i < list.length - 1; i++) {
				for (int j = 0; j < list.length - 1 - i; j++) {
					if (list[j] < list[j + 1]) {
						int temp = list[j];
						list[j] = list[j + 1];
						list[j + 1] = temp;
					}
				}
			}
			for (int i = 0; i < list.length; i++) {
				if ((list[i] != 0)) {
					bufferA.append(list[i]
					);
				}
			}
		}

		return bufferA;
	}

	/**
	 * Extracts digits as getBuffer does but sorts ascending, so the unused zero slots move to the
	 * front and are skipped: second characters 3, 1 and 5 give "135". data must be non-null
	 * because data.size() is called directly.
	 */
	public StringBuffer getBufferB(ArrayList<String> data) {
		bufferB.delete(0, bufferB.length());
		int[] list = new int[8];
		for (int i = 0; i < data.size(); i++) {
			if (i < 8) {
				list[i] = Integer.parseInt(data.get(i).substring(1, 2));
			}
		}
		for (int i = 0; i < list.length - 1; i++) {
			for (int j = 0; j < list.length - 1 - i; j++) {
				if (list[j] > list[j + 1]) {
					int temp = list[j];
					list[j] = list[j + 1];
					list[j + 1] = temp;
				}
			}
		}
		for (int i = 0; i < list.length; i++) {
			if ((list[i] != 0)) {
				bufferB.append(list[i]);
			}
		}
		return bufferB;
	}

	/**
	 * Every click handler checks this for null, so clicks do nothing until setOnClickLinster is
	 * called.
	 */
	private OnItemOnclick linster;

	public void setOnClickLinster(OnItemOnclick linste) {
		this.linster = linste;
	}

	/**
	 * Each callback gets the clicked view and the row position captured at bind time.
	 */
	public interface OnItemOnclick {
		//删除
		public void onDeleteClick(View view, int pos);

		//添加加工单位
		public void onAddWorkClick(View view, int pos);
		//添加颜色
		public void onAddClorClick(View view, int pos);
		//点动磨牙
		public void onToothClick(View view, int pos);


		public void onItemClick(View view, int pos);
	}

	/**
	 * Looks up the row's child views once; swipeListenerAdded starts false for each new holder.
	 */
	class OutHolder extends RecyclerView.ViewHolder {
		private TextView toothA;
		private TextView toothB;
		private TextView toothC;
		private TextView toothD;
		private TextView selelct_process_content;
		private SwipeLayout swipe;//布局
		private TextView right_arrows_1;//加工方式
		private TextView right_arrows_2;//选择颜色
		private TextView select_color;//颜色
		private RelativeLayout rl_claor;
		private RelativeLayout rladd;//添加数据
		private LinearLayout ll_delate;//删除
		private RelativeLayout layout_tooth;
		private boolean swipeListenerAdded;

		public OutHolder(View itemView) {
			super(itemView);
			toothA = (TextView) itemView.findViewById(R.id.toothA);
			toothB = (TextView) itemView.findViewById(R.id.toothB);
			toothC = (TextView) itemView.findViewById(R.id.toothC);
			toothD = (TextView) itemView.findViewById(R.id.toothD);
			selelct_process_content = (TextView) itemView.findViewById(R.id.selelct_process_content);
			right_arrows_1 = (TextView) itemView.findViewById(R.id.right_arrows_1);
			right_arrows_2 = (TextView) itemView.findViewById(R.id.right_arrows_2);
			select_color = (TextView) itemView.findViewById(R.id.select_color);
			swipe = (SwipeLayout) itemView.findViewById(R.id.swipe);
			rl_claor = (RelativeLayout) itemView.findViewById(R.id.claor);
			rladd = (RelativeLayout) itemView.findViewById(R.id.rladd);
			ll_delate = (LinearLayout) itemView.findViewById(R.id.ll_delate);
			layout_tooth = (RelativeLayout) itemView.findViewById(R.id.layout_tooth);
		}
	}


}
